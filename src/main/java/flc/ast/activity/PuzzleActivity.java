/*
 * Makes a collage from the image paths passed in the "PicList" extra and offers two results: a
 * template puzzle view or a straight horizontal or vertical join. initView reads listPath and
 * starts setPic, which scales each picture in the background into mBmpList and then applies
 * puzzleLayout to the puzzle view. initData fills the template strip and picks a default layout
 * from the picture count. The join buttons set isOir, show the zoomable image view and run
 * doPinTu, which stitches the pictures one at a time into OriBitmap. Saving writes OriBitmap while
 * isOir is set, and otherwise a capture of the puzzle view.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import util.BitmapUtil2;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import video.huliess.editor.R;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {

    private List<String> listPath = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    /**
     * Scaled bitmaps, in listPath order, added as pieces each time a layout is applied.
     */
    List<Bitmap> mBmpList = new ArrayList<>();
    /**
     * Set when the join runs out of memory and reset at the start of each join.
     */
    public boolean isPicTooLarge = false;
    /**
     * Result of the latest finished join; saveImg saves it while isOir is set.
     */
    private Bitmap OriBitmap;
    /**
     * True while the joined image is shown. A join button sets it, and applying a template clears
     * it.
     */
    private boolean isOir = false;

    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    /**
     * 获取缩放后图片
     */
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            // Blocks until Glide has loaded the image, so it is called only from setPic's
            // background work.
            return Glide.with(this).asBitmap().load(path).submit(width, height).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //如果Glide处理失败，按照传统的方式进行处理
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Fallback path: decodes the full file and stretches it to exactly width by height, with
        // no regard to aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 横向拼图
     *
     * @param bm1 left bitmap
     * @param bm2 right bitmap
     * @return final bitmap
     */
    private Bitmap horizontalPintu(Bitmap bm1, Bitmap bm2) {
        // Caps the base at 1024 pixels tall and scales its width to match, e.g. 1500×3000 becomes
        // 512×1024.
        if (bm1.getHeight() > 1024) {
            bm1 = BitmapUtil2.scale(bm1, 1024 * bm1.getWidth() / bm1.getHeight(), 1024, true);
        }
        Bitmap finalBmp = null;
        int newH = bm1.getHeight();
        //按照比例算角裁剪图的长度，让图2裁剪后高度和底图一样
        if (bm2.getHeight() != newH) {
            // Scales the second picture's width to match the new height, e.g. a height of 1024
            // with an 800×400 picture gives 1024*800/400 = 2048. Integer division truncates.
            int newW = newH * bm2.getWidth() / bm2.getHeight();
            finalBmp = Bitmap.createBitmap(bm1.getWidth() + newW, newH, Bitmap.Config.ARGB_8888);
            //初始化画布
            Canvas canvas = new Canvas(finalBmp);
            //将图二的高度缩放到图一的高度
            Bitmap bmpTemp = BitmapUtil2.scale(bm2, newW, newH, true);
            //画图像
            canvas.drawBitmap(bm1, 0, 0, null);
            // The second picture starts where the first one ends horizontally.
            canvas.drawBitmap(bmpTemp, bm1.getWidth(), 0, null);
        } else {
            // Equal heights need no scaling; the widths are simply added.
            finalBmp = Bitmap.createBitmap(bm2.getWidth() + bm1.getWidth(), newH, Bitmap.Config.ARGB_8888);
            //初始化画布
            Canvas canvas = new Canvas(finalBmp);
            //画图像
            canvas.drawBitmap(bm1, 0, 0, null);
            canvas.drawBitmap(bm2, bm1.getWidth(), 0, null);
        }

        return finalBmp;
    }

    /**
     * 纵向拼图
     *
     * @param bm1 up bitmap
     * @param bm2 down bitmap
     * @return final bitmap
     */
    private Bitmap pintu(Bitmap bm1, Bitmap bm2) {
        // Vertical counterpart of horizontalPintu: caps width at 1024, e.g. 2048×1000 becomes
        // 1024×500.
        if (bm1.getWidth() > 1024) {
            bm1 = BitmapUtil2.scale(bm1, 1024, 1024 * bm1.getHeight() / bm1.getWidth(), true);
        }
        Bitmap finalBmp = null;
        int newW = bm1.getWidth();
        //按照比例算角裁剪图的长度，让图2裁剪后宽度和底图一样
        if (bm2.getWidth() != newW) {
            // Example: a width of 1024 with a 512×300 picture gives a height of 1024*300/512 =
            // 600.
            int newH = newW * bm2.getHeight() / bm2.getWidth();
            finalBmp = Bitmap.createBitmap(newW, newH + bm1.getHeight(), Bitmap.Config.ARGB_8888);
            //初始化画布
            Canvas canvas = new Canvas(finalBmp);
            //将图二的宽度缩放到图一的宽度
            Bitmap bmpTemp = BitmapUtil2.scale(bm2, newW, newH, true);
            //画图像
            canvas.drawBitmap(bm1, 0, 0, null);
            // The second picture is drawn just below the first.
            canvas.drawBitmap(bmpTemp, 0, bm1.getHeight(), null);
        } else {
            finalBmp = Bitmap.createBitmap(newW, bm2.getHeight() + bm1.getHeight(), Bitmap.Config.ARGB_8888);
            //初始化画布
            Canvas canvas = new Canvas(finalBmp);
            //画图像
            canvas.drawBitmap(bm1, 0, 0, null);
            canvas.drawBitmap(bm2, 0, bm1.getHeight(), null);
        }

        return finalBmp;
    }

    /**
     * Static entry called from the template adapter's listener in initData.
     */
    public static void applyPuzzleLayout(PuzzleActivity puzzleActivity, PuzzleLayout puzzleLayout) {
        puzzleActivity.updatePuzzleLayout(puzzleLayout);
    }

    private void updatePuzzleLayout(PuzzleLayout puzzleLayout) {
        // Slant layouts map to index 0 and straight layouts to 1, each with its own theme. Null or
        // any other type falls to index 0 and theme 0. The layout is then rebuilt by PuzzleUtils
        // for listPath.size() pieces.
        int theme = 0;
        int index = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            index = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            index = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }

        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(index, listPath.size(), theme));
        // Adds every bitmap in mBmpList again on each template change.
        mDataBinding.puzzleView.addPieces(mBmpList);

        mDataBinding.puzzleView.setVisibility(View.VISIBLE);
        mDataBinding.ssivPuzzleOri.setVisibility(View.GONE);
        // Applying a template switches back to the puzzle view, so a save captures that view.
        isOir = false;
    }

    private void saveImg() {
        showDialog("图片保存中...");
        // A no-argument Handler uses the current thread's looper, here the main thread. The
        // capture runs one second after the tap.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The puzzle view is drawn here, on the main thread, and saved in the background.
                Bitmap viewBitmap = isOir ? null : BitmapUtil2.captureView(mDataBinding.puzzleView);
                RxUtil.create(new RxUtil.Callback<Boolean>() {

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        Bitmap bitmap;
                        boolean saved = false;
                        // With isOir set, the joined bitmap is saved; otherwise the puzzle view is
                        // captured. A join that has not finished leaves nothing to save.
                        if (isOir) {
                            if (OriBitmap != null) {
                                bitmap = OriBitmap;
                                saved = BitmapUtil2.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                            }
                        } else {
                            bitmap = viewBitmap;
                            saved = BitmapUtil2.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
                        }
                        // Stays false when nothing was written, which makes accept show the
                        // failure toast.
                        emitter.onNext(saved);
                    }

                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        ToastUtils.showShort(saved ? "已保存到相册！" : "保存失败");
                        // Restores the save button made unclickable when the save began.
                        mDataBinding.ivPuzzleSave.setClickable(true);
                    }
                });
            }
        }, 1000);
    }

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each picture is loaded at half the screen width and half its height.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                for (String picPath : listPath) {
                    Bitmap bitmap = getScaleBitmap(picPath, width, height);
                    mBmpList.add(bitmap);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean yes) {
                dismissDialog();
                // Queued on the view, so the layout is applied on the main thread after the
                // loading finishes.
                mDataBinding.puzzleView.post(() -> {
                    updatePuzzleLayout(puzzleLayout);
                });
            }
        });
    }

    public void doPinTu(boolean isVertical) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // After an out-of-memory error, targetBitmap keeps what the last completed step
                // produced, so a partial join can still be shown and saved.
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.ssivPuzzleOri.setImage(ImageSource.bitmap(bitmap));
                }
                // Assigned even when null, so a join that yields no bitmap also replaces the
                // previous result.
                OriBitmap = bitmap;
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                Bitmap targetBitmap = null;
                // Reset so a warning from an earlier join is not repeated.
                isPicTooLarge = false;
                try {
                    //第一张
                    targetBitmap = BitmapFactory.decodeFile(listPath.get(0));
                    //缩小一倍
                    targetBitmap = BitmapUtil2.rotateAndScale(targetBitmap, BitmapUtil2.readPictureDegree(listPath.get(0)),
                            targetBitmap.getWidth() / 2, targetBitmap.getHeight() / 2, true);
                    //拼图
                    for (int i = 1; i < listPath.size(); i++) {
                        //要添加的图
                        Bitmap bitmap = BitmapFactory.decodeFile(listPath.get(i));
                        // A picture that can't be decoded is left out of the join.
                        if (bitmap == null) {
                            continue;
                        }
                        // Each added picture is rotated by its stored orientation and halved, e.g.
                        // 4000×3000 becomes 2000×1500, before it is joined.
                        bitmap = BitmapUtil2.rotateAndScale(bitmap, BitmapUtil2.readPictureDegree(listPath.get(i)),
                                bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        // isVertical false joins side by side; true stacks the pictures top to
                        // bottom.
                        if (!isVertical) {
                            targetBitmap = horizontalPintu(targetBitmap, bitmap);
                        } else {
                            targetBitmap = pintu(targetBitmap, bitmap);
                        }
                    }
                } catch (java.lang.OutOfMemoryError exception) {
                    isPicTooLarge = true;
                }
                // Emitted once with the final join; accept then shows and stores it.
                e.onNext(targetBitmap);
            }
        });
    }

    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_jigsaw_puzzle_layout_night;
    }

    @Override
    public void initData() {
        mDataBinding.stkRvPuzzleType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final PuzzleLayoutAdapter adapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        // The templates offered depend on how many pictures were passed in.
        adapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        adapter.setListener(layout -> applyPuzzleLayout(this, layout));
        mDataBinding.stkRvPuzzleType.setAdapter(adapter);

        // Two or three pictures default to a slant layout (index 0), and any other count to a
        // straight one (index 1), both with theme 0.
        int index = listPath.size() == 2 || listPath.size() == 3 ? 0 : 1;
        puzzleLayout = PuzzleUtils.getPuzzleLayout(index, listPath.size(), 0);
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivPuzzleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivPuzzleSave.setOnClickListener(this);
        mDataBinding.tvPuzzleType.setOnClickListener(this);
        mDataBinding.tvPuzzleOri.setOnClickListener(this);
        mDataBinding.ivPuzzleHeng.setOnClickListener(this);
        mDataBinding.ivPuzzleShu.setOnClickListener(this);

        // Replaces the empty initial list with the passed paths before setPic reads them.
        listPath = (List<String>) getIntent().getSerializableExtra("PicList");
        setPic();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPuzzleType:
                // The two tabs toggle between the template strip and the join buttons, and swap
                // their on and off backgrounds.
                mDataBinding.llPuzzleOri.setVisibility(View.GONE);
                mDataBinding.stkRvPuzzleType.setVisibility(View.VISIBLE);
                mDataBinding.tvPuzzleType.setBackgroundResource(R.drawable.iv_speed_sel_on);
                mDataBinding.tvPuzzleOri.setBackgroundResource(R.drawable.iv_speed_sel_off);
                break;
            case R.id.tvPuzzleOri:
                mDataBinding.llPuzzleOri.setVisibility(View.VISIBLE);
                mDataBinding.stkRvPuzzleType.setVisibility(View.GONE);
                mDataBinding.tvPuzzleType.setBackgroundResource(R.drawable.iv_speed_sel_off);
                mDataBinding.tvPuzzleOri.setBackgroundResource(R.drawable.iv_speed_sel_on);
                break;
            case R.id.ivPuzzleSave:
                // Blocks repeated saves until accept restores clickability.
                mDataBinding.ivPuzzleSave.setClickable(false);
                saveImg();
                break;
            case R.id.ivPuzzleHeng:
                // Set before the join starts, so a save during the join looks at OriBitmap, not
                // the puzzle view.
                isOir = true;
                mDataBinding.puzzleView.setVisibility(View.GONE);
                mDataBinding.ssivPuzzleOri.setVisibility(View.VISIBLE);
                doPinTu(false);
                break;
            case R.id.ivPuzzleShu:
                isOir = true;
                mDataBinding.puzzleView.setVisibility(View.GONE);
                mDataBinding.ssivPuzzleOri.setVisibility(View.VISIBLE);
                doPinTu(true);
                break;
        }
    }
}
