/*
 * Prompt screen with two actions. The link text opens BrowerActivity with a fixed URL in its "url"
 * extra, and the cancel image closes the screen. This class overrides only the layout and the
 * click handler. Both views reach onClick through listeners set in its view binding.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.BrowerActivity;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

public class UploadPromptActivity extends ReceiverBaseActivity {
    @BindView(R.id.cad_link)
    TextView cadLink;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upload_prompt;
    }

    @OnClick({R.id.cad_link, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // The address is passed to BrowerActivity in the "url" extra.
            case R.id.cad_link:
                Intent intent = new Intent(this, BrowerActivity.class);
                intent.putExtra("url", "http://www.drawings.example");
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                // The only action here that closes this screen.
                finish();
                break;
        }
    }
}
