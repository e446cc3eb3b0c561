/*
 * Header view for a red star detail list that shows a title chosen by merchant level and four
 * totals. The constructor inflates the layout into this view and binds the fields, so bindRole and
 * bindData can be called right after construction.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;

import java.util.List;

public class RedStarDetailHeaderView extends RelativeLayout{
    @BindView(R.id.tv_red_star_title)
    TextView mTvRedStarTitle;
    @BindView(R.id.total_red_star)
    TextView mTotalRedStar;
    @BindView(R.id.total_freeze_red_star)
    TextView mTotalFreezeRedStar;
    @BindView(R.id.total_stimulate_red_star)
    TextView mTotalStimulateRedStar;
    @BindView(R.id.total_important_red_star)
    TextView mTotalImportantRedStar;

    private int role;

    public RedStarDetailHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.layout_red_star_detail_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Statuses 1 and 2 add to the total, status 3 subtracts, and any other status is skipped. For
     * example, values 10, 5 and 3 for statuses 1, 2 and 3 give a total of 12. An empty list sets
     * the total to 0 and leaves the other three labels unchanged.
     */
    public void bindData(List<ScoreDTO> list) {
        int total = 0;
        for (ScoreDTO dto : list) {
            switch (dto.status) {
                case 1:
                    mTotalStimulateRedStar.setText(String.valueOf(dto.value));
                    total += dto.value;
                    break;
                case 2:
                    mTotalImportantRedStar.setText(String.valueOf(dto.value));
                    total += dto.value;
                    break;
                case 3:
                    // frozen red stars are subtracted from the total
                    mTotalFreezeRedStar.setText(String.valueOf(dto.value));
                    total -= dto.value;
                    break;
            }
        }
        mTotalRedStar.setText(String.valueOf(total));
    }

    /**
     * Values other than 2, 3 and 4 leave the title as the layout set it.
     */
    public void bindRole(int role) {
        this.role = role;
        switch (role) {
            case 2:
                mTvRedStarTitle.setText("一级商家红星详情");
                break;
            case 3:
                mTvRedStarTitle.setText("二级商家红星详情");
                break;
            case 4:
                mTvRedStarTitle.setText("三级商家红星详情");
                break;
        }
    }
}
