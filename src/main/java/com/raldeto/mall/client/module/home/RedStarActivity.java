/*
 * Loads the user's red star scores through RedStarPresenter and fills one label for each status
 * plus an overall total. bindData starts the query with the cached account id, the role and a
 * fixed 1, and the presenter answers in onQueryTotalRedStarCallback, where a null list means
 * failure. Every value goes through MoneyUtil.getMoneyYuan, so red stars are shown in the same
 * format as money amounts.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;
import com.raldeto.mall.client.module.home.contract.RedStarContract;
import com.raldeto.mall.client.module.home.presenter.RedStarPresenter;

import java.util.List;

/**
 * Shows red star totals for each status and overall. Tapping the container opens the detail screen.
 */
public class RedStarActivity extends BaseMvpActivity<RedStarPresenter> implements RedStarContract.View {
    public static String tag = RedStarActivity.class.getSimpleName();
    @BindView(R.id.total_stimulate_red_star)
    TextView mTotalStimulateRedStarView;
    @BindView(R.id.total_important_red_star)
    TextView mTotalImportantRedStarView;
    @BindView(R.id.total_freeze_red_star)
    TextView mTotalFreezeRedStarView;
    @BindView(R.id.total_red_star)
    TextView mTotalRedStarView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_red_star;
    }

    @Override
    @NonNull
    public RedStarPresenter createPresenter() {
        return new RedStarPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我的红星");
        findViewById(R.id.fl_red_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               RedStarDetailActivity.start(RedStarActivity.this);
            }
        });
    }

    @Override
    protected void bindData() {
        // Reads accountId from the cached account provider, which has to be non-null when this
        // runs.
        AccountExtendDTO accountExtendDTO = UserManager.getInstance().getAccountProvider();
        mPresenter.queryTotalRedStar(accountExtendDTO.accountId, UserManager.getInstance().getRole(), 1);
    }

    @Override
    protected void bindEvent() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RedStarActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onQueryTotalRedStarCallback(List<ScoreDTO> scoreDTOs, String error) {
        // Only a null list counts as failure, and the error string is not shown. An empty list
        // shows a total of 0 and leaves the status labels as laid out.
        if (scoreDTOs == null) {
            showToast("红星获取失败");
        } else {
            // Sums every entry, including statuses outside 1 to 3 that fill no label; for example,
            // values 100, 200 and 50 with statuses 1, 2 and 3 give a total of 350 before
            // formatting.
            int total = 0;
            for (ScoreDTO scoreDTO : scoreDTOs) {
                total += scoreDTO.value;
                // Statuses 1, 2 and 3 fill the stimulate, important and freeze views. A repeated
                // status overwrites its view but is counted twice in the sum.
                switch (scoreDTO.status) {
                    case 1:
                        mTotalStimulateRedStarView.setText(MoneyUtil.getMoneyYuan(scoreDTO.value));
                        break;
                    case 2:
                        mTotalImportantRedStarView.setText(MoneyUtil.getMoneyYuan(scoreDTO.value));
                        break;
                    case 3:
                        mTotalFreezeRedStarView.setText(MoneyUtil.getMoneyYuan(scoreDTO.value));
                        break;
                }
            }
            // The total label is set only after the loop, once every entry has been added.
            mTotalRedStarView.setText(MoneyUtil.getMoneyYuan(total));
        }
    }

}
