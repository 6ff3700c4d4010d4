/*
 * Shows the user's bonus amount, passed in through the launching intent, and links to the QR
 * earnings list and to an H5 page that explains how bonuses are earned. The address of that page
 * also comes from the intent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;

public class PersonalBonusesActivity extends BaseActivity {


    @Bind(R.id.bonuses_number)
    TextView bonuses_number;
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.mine_qrearn)
    TextView mine_qrearn;
    @Bind(R.id.how_toget_binuses)
    TextView how_toget_binuses;

    String h5_url = "";
    String myBonus = "";

    @OnClick(R.id.how_toget_binuses)
    void goTOBonusesDesc(){
        Intent intent = new Intent(PersonalBonusesActivity.this,CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl",h5_url);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bonuses);
        getSupportActionBar().setTitle("我的奖金");
        mine_qrearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalBonusesActivity.this,QREarnListActivity.class);
                startActivity(intent);
            }
        });
        // Underlines the explanation text so that it reads as a link.
        how_toget_binuses.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        h5_url = getIntent().getStringExtra("h5_url");
        myBonus = getIntent().getStringExtra("myBonus");
        // Adds a leading zero when the amount starts with a dot, so ".5" becomes "0.5"; any other
        // value is shown unchanged.
        if (myBonus.indexOf(".") == 0){
            myBonus = "0" + myBonus;
        }
        bonuses_number.setText(myBonus);
    }
}
