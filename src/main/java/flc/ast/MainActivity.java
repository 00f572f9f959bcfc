/*
 * Hosts the four main pages under one tab bar. Each tab icon is wired to the activity's click
 * handler, and a tap swaps the matching fragment into flFragment and marks only that icon
 * selected. initData reports the launch to the event proxy.
 */
package flc.ast;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.shipzhiz.sheng.R;

import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;

import stark.common.basic.event.EventStatProxy;

import app.databinding.MainTabBinding;

/**
 * The launcher: a tab bar of home, format, audio and mine that switches the page shown in
 * flFragment. The chosen icon is marked selected.
 */
public class MainActivity extends BaseAc<MainTabBinding> {

    /**
     * Created once with the activity and reused; index i is the page for mTabIcons[i].
     */
    private final Fragment[] mFragments = {new HomeFragment(), new FormatFragment(), new AudioFragment(), new MineFragment()};
    private ImageView[] mTabIcons;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mTabIcons = new ImageView[]{mDataBinding.homeIcon, mDataBinding.formatIcon, mDataBinding.audioIcon, mDataBinding.mineIcon};
        for (ImageView icon : mTabIcons) {
            icon.setOnClickListener(this);
        }
        showPage(0);
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statLaunch(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Icons are compared by identity, so a click on any other view matches no index and
        // changes nothing.
        for (int i = 0; i < mTabIcons.length; i++) {
            if (mTabIcons[i] == v) {
                showPage(i);
            }
        }
    }

    /**
     * Example: showPage(2) selects the audio icon, clears the other three, and replaces whatever
     * sits in flFragment with AudioFragment.
     */
    private void showPage(int index) {
        for (int i = 0; i < mTabIcons.length; i++) {
            mTabIcons[i].setSelected(i == index);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, mFragments[index]).commit();
    }
}
