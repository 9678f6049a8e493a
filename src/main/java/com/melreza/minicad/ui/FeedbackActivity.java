/*
 * Lets the user write feedback and send it. initView() sets up the toolbar's navigation listener,
 * a modal progress dialog and a FeedbackTextWatcher on the message field. A click on commit either
 * toasts a prompt for empty input, or shows the dialog and passes the text to
 * DrawingApi.submitFeedback with a FeedbackResultCallback that holds this activity.
 */
package com.melreza.minicad.ui;

import android.app.ProgressDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

public class FeedbackActivity extends ReceiverBaseActivity {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.message)
  EditText message;
  @BindView(R.id.commit)
  Button commit;

  ProgressDialog progressDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initView() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new FeedbackCloseListener(this));

    progressDialog = new ProgressDialog(this);
    // Neither the back key nor an outside tap closes the dialog while the request is out.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setMessage(getString(R.string.loading));
    message.addTextChangedListener(new FeedbackTextWatcher(this));
  }

  @OnClick(R.id.commit)
  public void onClick(View view) {
    String content = message.getText().toString();
    // Only a zero-length message is rejected; a message of just spaces is still sent.
    if (TextUtils.isEmpty(content)) {
      ToastUtils.show("请输入有效的信息");
    } else {
      progressDialog.show();
      DrawingApi.submitFeedback(content, new FeedbackResultCallback(this));
    }
  }
}
