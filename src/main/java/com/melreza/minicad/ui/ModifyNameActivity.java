/*
 * Screen for editing the user's name. It fills the input from the current user and keeps the
 * commit button enabled only while the input holds text. On commit it queues an ApiClient
 * modifyName call and passes a loading dialog and this activity to ModifyNameSaveCallback.
 */
package com.melreza.minicad.ui;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.ClearEditText;
import com.oda_cad2.R;

/**
 * 修改姓名
 *
 */

public class ModifyNameActivity extends ReceiverBaseActivity  {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.name_input)
    ClearEditText nameInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With a current user, the name is filled in and the cursor placed at its end. With no
        // user, an empty input is itself dimmed and disabled.
        if (MyApp.getInstance().getCurrentUser() != null) {
            String name = MyApp.getInstance().getCurrentUser().getName();
            nameInput.setText(name);
            nameInput.setSelection(nameInput.getText().length());
            nameInput.setAlpha(1);
            nameInput.setEnabled(true);
        } else {
            if (nameInput.getText().length() < 1) {
                nameInput.setAlpha(0.5f);
                nameInput.setEnabled(false);
            }
        }

        // The watcher is attached after the prefill, so the commit button keeps its layout state
        // until the first edit.
        ModifyNameTextWatcher textWatcher = new ModifyNameTextWatcher();

        nameInput.addTextChangedListener(textWatcher);
    }

    class ModifyNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Any character counts, spaces included; a name of only spaces enables the button, but
            // onClick sends nothing for it.
            boolean hasName = nameInput.getText().length() > 0;
            if (hasName) {
                //当姓名输入框有内容时，按钮可用
                commit.setAlpha(1);
                commit.setEnabled(true);
            } else {
                commit.setAlpha(0.5f);
                commit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }



    @OnClick(R.id.commit)
    public void onClick(View v) {
        // The emptiness check uses the trimmed text, while the request carries the text exactly as
        // typed.
        if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            //显示加载框
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            ApiClient.getInstance().modifyName(nameInput.getText().toString()).enqueue(new ModifyNameSaveCallback(this, loadingDialog));
        }
    }
}
