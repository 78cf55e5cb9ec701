/*
 * Shows a full-screen flip clock of the current hour, minute and second that ticks once a second
 * while the screen is visible, with a switch between a light and a dark theme. initView seeds the
 * three flip views from oldNumber. The mUpdateTask runnable is posted in onStart and removed in
 * onStop; each run calls start() to flip only the units that changed since oldNumber, then plays
 * the loaded sound. initData builds the sound pools before setting up text-to-speech, and
 * onDestroy releases both pools and shuts the speech engine down.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTimeScreenBinding;

import java.util.Calendar;
import java.util.Locale;

import stark.common.basic.event.EventStatProxy;

import video.huliess.editor.R;

public class TimeScreenActivity extends BaseAc<ActivityTimeScreenBinding> {

    /**
     * Time the flip views currently show; start() measures each change against it and then
     * replaces it, so it has to stay in step with the displayed digits.
     */
    private Calendar oldNumber = Calendar.getInstance();
    /**
     * The no-argument constructor binds to the constructing thread's looper, which for an activity
     * is the main thread, so mUpdateTask can touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Created once in initData and set back to null after onDestroy shuts it down.
     */
    private TextToSpeech mSpeech = null;
    /**
     * True while the dark theme (black background, white digits) is shown.
     */
    private boolean isBlack = false;

    private SoundPool mSoundPoolVoice;
    /**
     * Holds the sample played on every tick and once after speech setup succeeds.
     */
    private SoundPool mSoundPoolVolume;
    private int soundId;

    /**
     * Both pools come from one builder, so each allows one stream at a time and uses music-stream
     * attributes.
     */
    private void initSoundResource() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        soundPoolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attributesBuilder.build());
        mSoundPoolVoice = soundPoolBuilder.build();
        mSoundPoolVolume = soundPoolBuilder.build();
        // Loading is asynchronous, and a play call made before the sample is ready produces no
        // sound.
        soundId = mSoundPoolVolume.load(this, R.raw.w, 1);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_time_screen;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivTimeScreenBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivTimeScreenSwitch.setOnClickListener(this);
        // The second argument is the wrap size for each unit: HOUR_OF_DAY runs 0 to 23, so 24;
        // minutes and seconds run 0 to 59, so 60. start() passes the same sizes.
        mDataBinding.flipHour.setValue(oldNumber.get(Calendar.HOUR_OF_DAY), 24, "HOUR");
        mDataBinding.flipMinute.setValue(oldNumber.get(Calendar.MINUTE), 60, "MINUTE");
        mDataBinding.flipSecond.setValue(oldNumber.get(Calendar.SECOND), 60, "SECOND");
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTimeScreenSwitch:
                // Each branch sets every themed element (background, digit color, digit
                // background, which black or white decorations show, and the unit icons), so the
                // two states mirror each other. The light theme uses the *_black icons and the
                // dark theme the *_white ones.
                if (isBlack){
                    isBlack = false;
                    mDataBinding.timeScreenLayout.setBackgroundColor(Color.parseColor("#EFF5FB"));
                    mDataBinding.flipHour.setFLipTextColor(Color.BLACK);
                    mDataBinding.flipMinute.setFLipTextColor(Color.BLACK);
                    mDataBinding.flipSecond.setFLipTextColor(Color.BLACK);
                    mDataBinding.flipHour.setFlipTextBackground(com.kwad.sdk.R.color.white);
                    mDataBinding.flipMinute.setFlipTextBackground(com.kwad.sdk.R.color.white);
                    mDataBinding.flipSecond.setFlipTextBackground(com.kwad.sdk.R.color.white);
                    mDataBinding.blackHourView.setVisibility(View.GONE);
                    mDataBinding.blackMinuteView.setVisibility(View.GONE);
                    mDataBinding.blackSecondView.setVisibility(View.GONE);
                    mDataBinding.whiteHourView.setVisibility(View.VISIBLE);
                    mDataBinding.whiteMinuteView.setVisibility(View.VISIBLE);
                    mDataBinding.whiteSecondView.setVisibility(View.VISIBLE);
                    mDataBinding.ivTimeScreenHour.setImageResource(R.drawable.iv_hour_black);
                    mDataBinding.ivTimeScreenMinute.setImageResource(R.drawable.iv_min_black);
                    mDataBinding.ivTimeScreenSecond.setImageResource(R.drawable.iv_sec_black);
                }else{
                    isBlack = true;
                    mDataBinding.timeScreenLayout.setBackgroundColor(Color.BLACK);
                    mDataBinding.flipHour.setFLipTextColor(Color.WHITE);
                    mDataBinding.flipMinute.setFLipTextColor(Color.WHITE);
                    mDataBinding.flipSecond.setFLipTextColor(Color.WHITE);
                    mDataBinding.flipHour.setFlipTextBackground(R.color.black_time);
                    mDataBinding.flipMinute.setFlipTextBackground(R.color.black_time);
                    mDataBinding.flipSecond.setFlipTextBackground(R.color.black_time);
                    mDataBinding.blackHourView.setVisibility(View.VISIBLE);
                    mDataBinding.blackMinuteView.setVisibility(View.VISIBLE);
                    mDataBinding.blackSecondView.setVisibility(View.VISIBLE);
                    mDataBinding.whiteHourView.setVisibility(View.GONE);
                    mDataBinding.whiteMinuteView.setVisibility(View.GONE);
                    mDataBinding.whiteSecondView.setVisibility(View.GONE);
                    mDataBinding.ivTimeScreenHour.setImageResource(R.drawable.iv_hour_white);
                    mDataBinding.ivTimeScreenMinute.setImageResource(R.drawable.iv_min_white);
                    mDataBinding.ivTimeScreenSecond.setImageResource(R.drawable.iv_sec_white);

                }
                break;
        }
    }

    @Override
    public void initData() {

        initSoundResource();

        // The null check keeps a single engine if initData runs again.
        if (mSpeech == null) {
            mSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // onInit is called once the engine is ready. Only LANG_COUNTRY_AVAILABLE
                        // and LANG_AVAILABLE count as support; any other result shows a short
                        // toast instead of playing the sound.
                        int ret = mSpeech.setLanguage(Locale.CHINESE);
                        if (ret != TextToSpeech.LANG_COUNTRY_AVAILABLE && ret != TextToSpeech.LANG_AVAILABLE) {
                            ToastUtils.showShort(("该手机暂不支持音效播报"));
                        }else {
                            mSoundPoolVolume.play(soundId, 1, 1, 1, 0, 1);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is nulled after release so it is not released twice.
        if (mSoundPoolVoice != null) {
            mSoundPoolVoice.release();
            mSoundPoolVoice = null;
        }
        if (mSoundPoolVolume != null) {
            mSoundPoolVolume.release();
            mSoundPoolVolume = null;
        }
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
            mSpeech = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing first leaves exactly one pending task even if onStart runs again without an
        // onStop in between.
        mHandler.removeCallbacks(this.mUpdateTask);
        mHandler.post(this.mUpdateTask);
    }

    @Override
    public void onStop() {
        super.onStop();
        // No flips or sounds happen while the screen is stopped.
        mHandler.removeCallbacks(this.mUpdateTask);
    }

    private final Runnable mUpdateTask = new Runnable() {
        public void run() {
            start();
            // The task reposts itself 1000 ms after its own run, so ticks can drift against real
            // second boundaries. start() reads the real clock, so a late tick gives a seconds
            // difference of 2 and an early tick gives 0, which flips nothing.
            mHandler.postDelayed(mUpdateTask, 1000);
            mSoundPoolVolume.play(soundId, 1, 1, 1, 0, 1);
        }
    };

    /**
     * Each changed unit steps by its difference, which the flip wraps around. For example, second
     * 59 to 0 gives -59, one step on; after 3 s in the background, 10 to 13 gives 3.
     */
    public void start() {
        // Each unit is compared on its own. At midnight the hour goes from 23 to 0, giving -23,
        // and the minutes from 59 to 0, giving -59.
        Calendar newNumber = Calendar.getInstance();

        int newHour = newNumber.get(Calendar.HOUR_OF_DAY);
        int newMinute = newNumber.get(Calendar.MINUTE);
        int newSecond = newNumber.get(Calendar.SECOND);

        int oldHour = oldNumber.get(Calendar.HOUR_OF_DAY);
        int oldMinute = oldNumber.get(Calendar.MINUTE);
        int oldSecond = oldNumber.get(Calendar.SECOND);

        // Replaced before flipping so the next tick measures against this reading.
        oldNumber = newNumber;

        int hourDiff = newHour - oldHour;
        int minuteDiff = newMinute - oldMinute;
        int secondDiff = newSecond - oldSecond;

        if (hourDiff != 0) {
            mDataBinding.flipHour.flip(hourDiff, 24, "HOUR", false);
        }
        if (minuteDiff != 0) {
            mDataBinding.flipMinute.flip(minuteDiff, 60, "MINUTE", false);
        }
        if (secondDiff != 0) {
            mDataBinding.flipSecond.flip(secondDiff, 60, "SECOND", false);
        }
    }

}
