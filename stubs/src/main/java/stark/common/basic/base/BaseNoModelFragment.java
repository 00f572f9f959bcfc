// Stand-in for the maker's framework class stark.common.basic.base.BaseNoModelFragment: a page
// that binds the layout id returned by onCreate(), then runs initView() and initData(); clicks of
// the views it listens to reach onClickCallback.
package stark.common.basic.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import stark.common.basic.event.EventStatProxy;

public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener {

    protected DB mDataBinding;

    /** The layout id of the page. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /** The page's type, which tells the pages apart; 0 when a page does not say. */
    public int getPageType() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /** Each time the page is shown, its page ad goes through statPage with the page's type. */
    @Override
    public void onResume() {
        super.onResume();
        EventStatProxy.getInstance().statPage(getActivity(), getPageType(), null);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
