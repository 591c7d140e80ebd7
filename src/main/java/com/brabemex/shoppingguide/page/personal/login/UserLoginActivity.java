package com.brabemex.shoppingguide.page.personal.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1151105.R;

/**
 * Stand-in for the sign-in service's screen: the user types a name and taps sign in. There is no
 * password and no check against any service; the name is stored where LoginStateUtil reads it.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText etName = (EditText) findViewById(R.id.et_login_user_name);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                        .putString("user_name", etName.getText().toString().trim()).apply();
                finish();
            }
        });
    }
}
