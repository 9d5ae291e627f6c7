/*
 * Shows today's date above a grid of 31 numbered day cells, and lets a tap on today's cell add 1
 * to the numbers in tv_sign_jifen and tv_sign_day and show a stamp image in iv_sign. onCreate
 * binds the views, then registers a one-shot layout listener that records the grid's size and only
 * then attaches MyAdapter. The adapter's cells are sized from that recorded size and read the
 * activity's day field in their click handler. The stamp's visibility is the shared state that
 * lets the increment happen once.
 */
package com.telnoto.fu700.me.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnoto.fu700.R;

import java.util.Calendar;

public class SignActivity1 extends Activity {

    @BindView(R.id.gv_sign_rili)
    GridView gv_sign_rili;

    @BindView(R.id.tv_sign_jifen)
    TextView tv_sign_jifen;//积分

    @BindView(R.id.tv_sign_day)
    TextView tv_sign_day;//连续签到天数

    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;//日期

    @BindView(R.id.ll_sign)
    LinearLayout ll_sign; //日历

    @BindView(R.id.iv_sign)
    ImageView iv_sign;//已签到

    /**
     * Filled by initData; day is the 1 to 31 day of the month that the click handler compares with
     * a cell's label.
     */
    private int year,month,day;
    /**
     * The grid's laid-out height and width in pixels, recorded in onGlobalLayout and 0 before
     * that.
     */
    int getgao,getkuan;
    /**
     * One third of the grid's width and height; subtracting these leaves two thirds of the grid to
     * split into 7 columns and 5 rows.
     */
    int zengkuan,zenggao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        ButterKnife.bind(this);
        gv_sign_rili.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        int width = gv_sign_rili.getWidth();
                        int height = gv_sign_rili.getMeasuredHeight();
                        int mHeight = gv_sign_rili.getHeight();
                        Log.d("huoqueeee", "onGlobalLayout: width = " + width + "   height = " + mHeight + "***" + height);
                        // The grid has its laid-out size only now, so the cells are sized from it
                        // here, once, and the adapter is set after that.
                        gv_sign_rili.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Example: a 700 by 500 grid gives zengkuan 233 and zenggao 166, so each
                        // new cell is (700-233)/7 = 66 wide and (500-166)/5 = 66 high.
                        getgao = mHeight;
                        getkuan = width;
                        zengkuan = getkuan/3;
                        zenggao = getgao/3;
                        // The adapter is created only after the four size fields are set, so
                        // getView never sizes a cell with zeros.
                        gv_sign_rili.setAdapter(new MyAdapter(SignActivity1.this));
                    }
                });
        // This runs in onCreate before the first layout pass, so day is already set before any
        // cell exists to be tapped.
        initData();
    }

    protected void initView() {

    }
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based
        tv_sign_date.setText(year+"年"+(month + 1)+"月"+day+"日");
    }

    class MyAdapter extends BaseAdapter {
        /**
         * getCount returns the length of this array, so the grid always has 31 cells, whatever the
         * current month.
         */
        private Integer[] texts = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,
                22,23,24,25,26,27,28,29,30,31};
        private Context context;
        private LinearLayout mLayout;

        MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return texts.length;
        }

        @Override
        public Object getItem(int item) {
            // Returns the position itself, not the label in texts.
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final TextView view;
            // A new cell is sized from the grid's laid-out size taken in onGlobalLayout. A recycled
            // cell is resized from the same size.
            if (convertView == null) {
                mLayout = new LinearLayout(context);
                view = new TextView(context);
                view.setTextColor(Color.BLACK);
                view.setTextSize(15f);
                view.setGravity(Gravity.CENTER);
                // Integer division drops remainders, so 7 cells together can be a few pixels
                // narrower than the grid.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((getkuan-zengkuan)/7, (getgao-zenggao)/5);
                view.setLayoutParams(layoutParams);
            } else {
                // getLayoutParams changes the recycled cell's existing params object in place and
                // hands it back.
                convertView.setLayoutParams(getLayoutParams(convertView));
                // The cast holds because every cell this adapter creates is a TextView.
                view = (TextView) convertView;
            }
            view.setText(texts[position] + "");
            view.getTag(position);
            // A new listener is set on every bind, so a recycled cell's click uses its current
            // position and not the one it was first built for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first tap on today's cell adds 1; the stamp shows after it.
                    if (position+1 == day && iv_sign.getVisibility() != View.VISIBLE){
                        view.setTextColor(Color.WHITE);
                        view.setBackgroundResource(R.drawable.qdyuan);
                        // parseInt reads the number shown now and throws NumberFormatException if
                        // the text is not a plain integer.
                        tv_sign_jifen.setText((Integer.parseInt(tv_sign_jifen.getText().toString()) + 1)+"");
                        tv_sign_day.setText((Integer.parseInt(tv_sign_day.getText().toString()) + 1)+"");
                        Glide.with(context).load(R.drawable.qiandao).into(iv_sign);
                        // Once iv_sign is visible, the check above fails for every later tap on
                        // this screen.
                        iv_sign.setVisibility(View.VISIBLE);
                    }

                }
            });
            return view;
        }
    }

    /**
     * Sizes a cell of the GridView of 7 * 5 cells.
     */
    private ViewGroup.LayoutParams getLayoutParams(View convertView){
        // This uses the laid-out size, which is 0 before the first layout. The cell size follows
        // the same one-third rule as the OnGlobalLayoutListener in onCreate.
        int width = gv_sign_rili.getWidth()/3;
        int height = gv_sign_rili.getHeight()/3;
        width = (gv_sign_rili.getWidth() - width)  /7;
        height = (gv_sign_rili.getHeight() - height) / 5;
        // The view must already carry layout params, which the new-cell branch of getView gives
        // every cell.
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        return layoutParams;
    }

}
