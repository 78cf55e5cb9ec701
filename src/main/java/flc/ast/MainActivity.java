/*
 * Shows one of four fragments in flMainContainer, chosen by the bottom radio group. The group's
 * listener adds a fragment the first time its tab is checked; after that it only shows or hides
 * it, so each fragment keeps its state across tab switches. initData checks the video edit tab,
 * which fires that listener and puts the first fragment on screen.
 */
package flc.ast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HistoryFragment;
import flc.ast.fragment.ToolFragment;
import flc.ast.fragment.VideoEditFragment;

import video.huliess.editor.R;

/**
 * The launcher screen: four tabs (video edit, tools, files, history) chosen in the bottom
 * radioGroup; one fragment shows at a time.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * The two arrays must stay in the same order: checking tabs[i] shows fragments[i].
     */
    private final Fragment[] fragments = {new VideoEditFragment(), new ToolFragment(), new FileFragment(), new HistoryFragment()};
    private final int[] tabs = {R.id.rbMainVideoEdit, R.id.rbMainTool, R.id.rbMainFile, R.id.rbMainHistory};

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mDataBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == checkedId) {
                    // A fragment is added only once; later selections of its tab only show it
                    // again.
                    if (!fragments[i].isAdded()) {
                        ft.add(R.id.flMainContainer, fragments[i]);
                    }
                    ft.show(fragments[i]);
                } else if (fragments[i].isAdded()) {
                    ft.hide(fragments[i]);
                }
            }
            // commitNow applies the change at once, so the new tab is on screen before the
            // listener returns.
            ft.commitNow();
        });
    }

    @Override
    public void initData() {
        // No fragment is visible until this check fires the listener.
        mDataBinding.radioGroup.check(R.id.rbMainVideoEdit);
    }
}
