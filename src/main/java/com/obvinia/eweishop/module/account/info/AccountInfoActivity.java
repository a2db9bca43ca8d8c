/*
 * Loads the profile for the id extra into four text fields. On save, it sends their current text
 * plus the stored avatar to the edit call. Both calls go through ScreenLoader, so an error reply
 * shows as an error toast and a successful save toasts the reply's message.
 */
package com.obvinia.eweishop.module.account.info;

import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.nav.member.AccountServiceApi;
import com.obvinia.eweishop.module.base.BaseActivity;
import com.obvinia.eweishop.module.base.ScreenLoader;
import com.obvinia.eweishop.utils.PromptManager;

/**
 * The member's profile: nickname, realname, sex and birthday, saved back with the avatar it had.
 */
@Route(path = "/pages/member/edit/index")
public class AccountInfoActivity extends BaseActivity {

    private EditText nickname;
    private EditText realname;
    private EditText sex;
    private EditText birthday;
    /**
     * Set only by the load reply. A save made before that reply arrives passes null as the avatar.
     */
    private String avatar;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView() {
        nickname = findViewById(R.id.nickname);
        realname = findViewById(R.id.realname);
        sex = findViewById(R.id.sex);
        birthday = findViewById(R.id.birthday);
        // The edit request is built inside the click handler, so it carries the fields' text at
        // click time, not at setup time.
        findViewById(R.id.save).setOnClickListener(v -> ScreenLoader.load(this,
                AccountServiceApi.editAccountInfo(getIntent().getStringExtra("id"), sex.getText().toString(),
                        birthday.getText().toString(), avatar, nickname.getText().toString(), realname.getText().toString()),
                reply -> PromptManager.toastInfo(reply.getMessage())));
    }

    @Override
    protected void initData() {
        // Runs after initView, so the four fields are already looked up when the reply fills them.
        // An error reply leaves them empty.
        ScreenLoader.load(this, AccountServiceApi.getAccountInfo(getIntent().getStringExtra("id")), info -> {
            nickname.setText(info.getNickname());
            realname.setText(info.getRealname());
            sex.setText(info.getSex());
            birthday.setText(info.getBirthday());
            avatar = info.getAvatar();
        });
    }
}
