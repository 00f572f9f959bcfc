/*
 * A tab page that wires no views and loads no data; it only gives the base fragment the layout
 * fragment_mine and page type 4.
 */
package flc.ast.fragment;

import com.shipzhiz.sheng.R;

import stark.common.basic.base.BaseNoModelFragment;

import app.databinding.MineBinding;

/**
 * 我的
 */
public class MineFragment extends BaseNoModelFragment<MineBinding> {

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
