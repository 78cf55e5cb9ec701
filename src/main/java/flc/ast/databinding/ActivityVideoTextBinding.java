package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the video text screen. The fields carry the short names the screen uses, in the
 * order of the ids container, etVideoText, ivVideoTextBack, ivVideoTextImport, ivVideoTextPlay,
 * ivVideoTextReplace, ivVideoTextSave, ivVideoTextShow, rvVideoTextList, sbVideoText,
 * tvVideoTextSBLeft, tvVideoTextSBRight, txtStickerView, videoView.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final StkRecycleView i;
    @NonNull
    public final SeekBar j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextStickerView m;
    @NonNull
    public final VideoView n;

    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout a, EditText b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, ImageView h, StkRecycleView i, SeekBar j, TextView k, TextView l, TextStickerView m, VideoView n) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
