/*
 * Runs a scrolling-text screen: the user types a message, picks a text colour, a background colour
 * and one of three speeds, and sees them in a small preview marquee before switching to a
 * full-screen landscape marquee. Text and speed live in the fields barrage and Speed and are
 * pushed to the marquees only from onClickCallback, while colour taps in onItemClickCallback
 * restyle the views at once. The two colour rows use one shared item listener, and each row's
 * selected flag is tracked by a position field that must match the list built in initData.
 */
package flc.ast.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BarrageColorAdapter;
import flc.ast.databinding.ActivityBarrageBinding;

import java.util.ArrayList;
import java.util.List;

import bean.ColorItem;

import stark.common.basic.event.EventStatProxy;

import video.huliess.editor.R;

public class BarrageActivity extends BaseAc<ActivityBarrageBinding> {
    /**
     * Index 5 is the one text colour that initData builds with selected set to true, and index 0
     * is the selected background colour; the first tap in a row clears the item at this index, so
     * the initial flags and these two fields must agree.
     */
    private int selTextPosition = 5;
    private int selBgPosition = 0;
    /**
     * Holds the last value given to setRndDuration; the starting 5000 equals the second speed
     * option, and the full-screen branches read it when they start fullMarquee.
     */
    private int Speed = 5000;
    /**
     * Message text kept in step with the input box; while it is empty, neither full-screen branch
     * will open.
     */
    private String barrage = "";
    /**
     * Both adapters register this activity as their item listener, and onItemClickCallback tells
     * them apart by comparing references.
     */
    private BarrageColorAdapter bgAdapter;
    private BarrageColorAdapter textAdapter;


    @Override
    public int onCreate() {
        return R.layout.activity_barrage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The back image only finishes the activity; these six views are handled by the switch in
        // onClickCallback.
        mDataBinding.editImage.setOnClickListener(this);
        mDataBinding.closeImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.speed1Text.setOnClickListener(this);
        mDataBinding.speed2Text.setOnClickListener(this);
        mDataBinding.speed3Text.setOnClickListener(this);
        mDataBinding.showImage.setOnClickListener(this);

        mDataBinding.textList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        textAdapter = new BarrageColorAdapter();
        mDataBinding.textList.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);

        mDataBinding.bgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        bgAdapter = new BarrageColorAdapter();
        mDataBinding.bgList.setAdapter(bgAdapter);
        bgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the adapters created in initView, so initView must already have run; the ten
        // entries per row are what the position fields index into.
        List<ColorItem> textColors = new ArrayList<>();
        textColors.add(new ColorItem("#393939",false));
        textColors.add(new ColorItem("#BC4444",false));
        textColors.add(new ColorItem("#9013FE",false));
        textColors.add(new ColorItem("#24AE88",false));
        textColors.add(new ColorItem("#0B83FE",false));
        textColors.add(new ColorItem("#FFFFFF",true));
        textColors.add(new ColorItem("#ECAA37",false));
        textColors.add(new ColorItem("#D15151",false));
        textColors.add(new ColorItem("#FAC3C3",false));
        textColors.add(new ColorItem("#00FF00",false));
        textAdapter.setList(textColors);

        List<ColorItem> bgColors = new ArrayList<>();

        bgColors.add(new ColorItem("#000000",true));
        bgColors.add(new ColorItem("#514DFF",false));
        bgColors.add(new ColorItem("#6DB2FF",false));
        bgColors.add(new ColorItem("#222255",false));
        bgColors.add(new ColorItem("#FC774A",false));
        bgColors.add(new ColorItem("#0003BB",false));
        bgColors.add(new ColorItem("#434A54",false));
        bgColors.add(new ColorItem("#60D482",false));
        bgColors.add(new ColorItem("#45A8E4",false));
        bgColors.add(new ColorItem("#B438C9",false));
        bgAdapter.setList(bgColors);

        // The preview starts scrolling at the default speed before any text has been set on it.
        mDataBinding.previewMarquee.setRndDuration(Speed);
        mDataBinding.previewMarquee.startScroll();

        mDataBinding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on every change, so barrage is current even if the show
                // button is never pressed.
                barrage = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Returns to portrait editing: the full marquee hides, and the preview and edit panel
            // come back.
            case R.id.ivBarrageEdit:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mDataBinding.fullMarquee.setVisibility(View.GONE);
                mDataBinding.previewMarquee.setVisibility(View.VISIBLE);
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                mDataBinding.editImage.setVisibility(View.GONE);
                break;
            case R.id.ivBarrageClose:
                if (TextUtils.isEmpty(barrage)) {
                    ToastUtils.showShort("请输入内容");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mDataBinding.fullMarquee.setVisibility(View.VISIBLE);
                    mDataBinding.previewMarquee.setVisibility(View.GONE);
                    mDataBinding.editLayout.setVisibility(View.GONE);
                    mDataBinding.editImage.setVisibility(View.VISIBLE);
                    // The current text and speed are applied, as the speed options and edits only
                    // reach the preview; the colour rows set fullMarquee's colour themselves.
                    mDataBinding.fullMarquee.setRndDuration(Speed);
                    mDataBinding.fullMarquee.setText(barrage);
                    mDataBinding.fullMarquee.startScroll();
                }
                break;
            case R.id.ivBarrageRight:
                // Same switch to landscape as the branch above, but it also reapplies the text
                // colour; with no colour tapped, selTextPosition 5 picks the item built with
                // "#FFFFFF".
                if (TextUtils.isEmpty(barrage)) {
                    ToastUtils.showShort("请输入内容");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mDataBinding.fullMarquee.setVisibility(View.VISIBLE);
                    mDataBinding.previewMarquee.setVisibility(View.GONE);
                    mDataBinding.editLayout.setVisibility(View.GONE);
                    mDataBinding.editImage.setVisibility(View.VISIBLE);
                    mDataBinding.fullMarquee.setRndDuration(Speed);
                    mDataBinding.fullMarquee.setTextColor(Color.parseColor(textAdapter.getItem(selTextPosition).color));

                    mDataBinding.fullMarquee.setText(barrage);
                    mDataBinding.fullMarquee.startScroll();
                }
                break;
            // Each speed branch highlights its own label with "#FC774A", dims the other two with
            // "#40ffffff", stores the value in Speed and restarts the preview; the three options
            // set 10000, 5000 and 2000.
            case R.id.tvBarrageSpeed1:
                mDataBinding.speed1Text.setTextColor(Color.parseColor("#FC774A"));
                mDataBinding.speed2Text.setTextColor(Color.parseColor("#40ffffff"));
                mDataBinding.speed3Text.setTextColor(Color.parseColor("#40ffffff"));
                Speed = 10000;
                mDataBinding.previewMarquee.setRndDuration(10000);
                mDataBinding.previewMarquee.startScroll();
                break;
            case R.id.tvBarrageSpeed2:
                mDataBinding.speed1Text.setTextColor(Color.parseColor("#40ffffff"));
                mDataBinding.speed2Text.setTextColor(Color.parseColor("#FC774A"));
                mDataBinding.speed3Text.setTextColor(Color.parseColor("#40ffffff"));
                Speed = 5000;
                mDataBinding.previewMarquee.setRndDuration(5000);
                mDataBinding.previewMarquee.startScroll();
                break;
            case R.id.tvBarrageSpeed3:
                mDataBinding.speed1Text.setTextColor(Color.parseColor("#40ffffff"));
                mDataBinding.speed2Text.setTextColor(Color.parseColor("#40ffffff"));
                mDataBinding.speed3Text.setTextColor(Color.parseColor("#FC774A"));
                Speed = 2000;
                mDataBinding.previewMarquee.setRndDuration(2000);
                mDataBinding.previewMarquee.startScroll();
                break;
            case R.id.ivBarrageShow:
                // Reads the box directly instead of relying on the watcher; on empty input it
                // shows a toast and the preview keeps its previous text.
                barrage = mDataBinding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(barrage)) {
                    ToastUtils.showShort("请输入内容");
                } else {
                    mDataBinding.previewMarquee.setText(barrage);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == textAdapter) {

            // Example: with selTextPosition at 5, a tap on position 2 clears item 5, stores 2,
            // marks item 2 and redraws the row so only one colour shows as selected.
            textAdapter.getItem(selTextPosition).selected = false;
            selTextPosition = position;
            textAdapter.getItem(position).selected = true;
            textAdapter.notifyDataSetChanged();

            // Both marquees get the colour, so fullMarquee already has it the next time it is
            // shown.
            mDataBinding.previewMarquee.setTextColor(Color.parseColor(textAdapter.getItem(position).color));
            mDataBinding.fullMarquee.setTextColor(Color.parseColor(textAdapter.getItem(position).color));
        }

        if (adapter == bgAdapter) {
            // A background tap follows the same deselect and select steps but only recolours
            // bgPreview; neither marquee changes.
            bgAdapter.getItem(selBgPosition).selected = false;
            selBgPosition = position;
            bgAdapter.getItem(position).selected = true;
            bgAdapter.notifyDataSetChanged();
            mDataBinding.bgPreview.setBackgroundColor(Color.parseColor(bgAdapter.getItem(position).color));

        }
    }
}
