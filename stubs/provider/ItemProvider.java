// Stand-in for the maker's SDK row provider (no published artefact): a raw BRVAH item provider,
// so the app's providers take their item as Object.
package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

@SuppressWarnings("rawtypes")
public abstract class ItemProvider extends BaseItemProvider {
}
