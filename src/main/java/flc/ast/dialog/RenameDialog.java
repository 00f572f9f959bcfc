/*
 * A title-less dialog for typing a name, built from the dialog_rename layout through data binding.
 * The constructor wires both buttons to onClick, and the owner registers a RenameListener through
 * setListener to receive the text.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.shipzhiz.sheng.R;

import app.databinding.NameInputBindingBase;

/**
 * Asks for a new name. Confirm hands the typed name to the listener and closes; cancel just
 * closes.
 */
public class RenameDialog extends Dialog implements View.OnClickListener {

    private final NameInputBindingBase mDataBinding;
    private RenameListener listener;

    public RenameDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rename, null, false);
        setContentView(mDataBinding.getRoot());
        mDataBinding.cancelButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only a click on the view with id tvConfirm passes the current input text on, and every
        // click ends by dismissing. The listener is used without a check, so setListener must run
        // before confirm can be tapped.
        if (v.getId() == R.id.tvConfirm) {
            listener.onRename(mDataBinding.nameInput.getText().toString());
        }
        dismiss();
    }

    public interface RenameListener {
        void onRename(String name);
    }
}
