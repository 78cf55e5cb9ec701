package androidx.databinding;

/**
 * The class DataBindingUtil instantiates in its static initializer. The databinding compiler
 * normally generates it in the app module; here it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
