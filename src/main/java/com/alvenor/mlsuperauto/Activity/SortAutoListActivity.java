/*
 * Lists every stored AutoBean so the user can choose which ones are shown, pick a sort order and
 * reorder rules by moving rows. onCreate binds the views, wires the title bar and sets up the
 * SwipeMenuRecyclerView. Both onResume and the sort popup call showListView, which reloads all
 * rows from AutoBeanSqlUtil and installs a new adapter. Tapping a row flips a show flag kept in
 * DataUtil for that autoID and restyles the row in place. Row moves go through
 * AutoAdapter.sortData, which swaps the two entries, renumbers sortNum across the whole list and
 * saves the list.
 */
package com.alvenor.mlsuperauto.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DpUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

public class SortAutoListActivity extends BaseActivity {
    private LmiotTitleBar mIdTitleBar;
    private SwipeMenuRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * A new adapter replaces this one on every showListView call. The move listener always reaches
     * the current adapter through this field.
     */
    private AutoAdapter mAutoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);

        initView();
        setTitle();
        setDrag();
    }

    //标题栏
    private void setTitle() {

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The index picked from these four options, 0 to 3, is saved as the sort number in
                // DataUtil. This activity does no sorting itself: it saves the index and reloads
                // the list through showListView.
                String[] item = new String[]{"按时间正序", "按时间倒序", "按名称正序", "按名称倒序"};
                YYSDK.getInstance().showPopup(SortAutoListActivity.this, item, null, view, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String value) {
                        DataUtil.setAutoSortNum(MyApp.getContext(), position);
                        showListView();
                    }
                });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    //设置拖拽
    private void setDrag() {
        //设置分割线
        DefaultItemDecoration mDivider = new DefaultItemDecoration(
                getResources().getColor(R.color.transparent),
                -1,
                DpUtil.dip2px(MyApp.getContext(), 10), 99);
        // The divider colour is transparent and its size is 10dp converted to pixels, so rows are
        // separated by empty space only.
        mRecyclerView.addItemDecoration(mDivider);
        //设置LayoutManager
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A vertical list that is not reversed, so position 0 is at the top.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);

        // Every row gets a single right-side menu item labelled R.string.rm. It is 120 wide, fills
        // the row height and uses white text on colorAccent.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = 120;
                SwipeMenuItem deleteItem = new SwipeMenuItem(SortAutoListActivity.this)
                        .setText(R.string.rm)
                        .setWidth(width)
                        .setBackgroundColor(getResources().getColor(R.color.colorAccent))//背景颜色
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(Color.WHITE);//字体颜色
                rightMenu.addMenuItem(deleteItem);
            }
        };

        // 监听Item菜单的点击。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            // Any tap on a menu item closes the swiped-open menu first.
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 关闭菜单。
                menuBridge.closeMenu();
                // 菜单方向：左侧或右侧的Item。
                int direction = menuBridge.getDirection();
                // 哪个Item。
                int adapterPosition = menuBridge.getAdapterPosition();
                // 菜单Item。
                int position = menuBridge.getPosition();

            }
        };

        mRecyclerView.setItemViewSwipeEnabled(false);//设置是否开启滑动删除,true:开启，false：不开启
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        
        //Item移动监听器
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            //当拖动的时候，就会进入到这个方法里面
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 得到当拖拽的viewHolder的Position
                int fromPosition = srcHolder.getAdapterPosition();
                // 拿到当前拖拽到的item的viewHolder
                int toPosition = targetHolder.getAdapterPosition();

                // sortData swaps the rows, notifies the adapter and saves to the database in one
                // call, so every move callback writes the full list.
                mAutoAdapter.sortData(fromPosition, toPosition);

                //告诉adapter，我们调用了notify
                return true;
            }

            //滑动删除时调用
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();

            }
        };
        //设置拖拽监听
        mRecyclerView.setLongPressDragEnabled(false);// 长按拖拽
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);

        /**
         * 选择状态改变的监听。
         */
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder srcHolder, int actionState) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }


    public void showListView() {
        // searchAll loads every stored rule. Giving the result to a new adapter is how toggles and
        // the chosen sort order reach the screen.
        List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();

        mAutoAdapter = new AutoAdapter(autoBeans);
        mRecyclerView.setAdapter(mAutoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * Keeps the list it was given by reference. sortData changes that list in place, so the list
     * order and the rows on screen stay the same.
     */
    public class AutoAdapter extends RecyclerView.Adapter {
        private List<AutoBean> mList;

        public AutoAdapter(List<AutoBean> list) {
            mList = list;
        }

        /**
         * Always returns type 0, so the single item_auto_sort layout serves every row.
         */
        public int getItemViewType(int position) {
            //可以根据Postion的不同返回不同的Type，然后根据该Type加载不同的布局
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            //第一个参数为Item的布局
            View view = View.inflate(SortAutoListActivity.this, R.layout.item_auto_sort, null);
            return new AutoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
            final AutoBean autoBean = mList.get(position);

            // A shown rule gets the checked icon at full opacity, and a hidden rule gets the
            // unchecked icon at 0.3 alpha. The click listener below applies the same two styles,
            // so the two places must stay in step.
            if (DataUtil.getShowAuto(MyApp.getInstance(), autoBean.getAutoID())) {
                autoViewHolder.checked.setVisibility(View.VISIBLE);
                autoViewHolder.unchecked.setVisibility(View.GONE);
                autoViewHolder.itemView.setAlpha(1f);
            } else {
                autoViewHolder.checked.setVisibility(View.GONE);
                autoViewHolder.unchecked.setVisibility(View.VISIBLE);
                autoViewHolder.itemView.setAlpha(0.3f);
            }

            // The row image is the icon of the rule's ExecuteType, loaded through Glide.
            ExecuteType executeType = AutoUtils.getExecuteType(autoBean);
            Glide.with(SortAutoListActivity.this).load(executeType.getImg()).into(autoViewHolder.autoImg);

            // The listener reads the stored flag when the row is tapped, not when it was bound.
            // Repeated taps without a rebind therefore still toggle correctly.
            autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.getShowAuto(MyApp.getInstance(), autoBean.getAutoID())) {
                        DataUtil.setShowAuto(MyApp.getInstance(), autoBean.getAutoID(), false);
                        autoViewHolder.checked.setVisibility(View.GONE);
                        autoViewHolder.unchecked.setVisibility(View.VISIBLE);
                        autoViewHolder.itemView.setAlpha(0.3f);
                    } else {
                        DataUtil.setShowAuto(MyApp.getInstance(), autoBean.getAutoID(), true);
                        autoViewHolder.checked.setVisibility(View.VISIBLE);
                        autoViewHolder.unchecked.setVisibility(View.GONE);
                        autoViewHolder.itemView.setAlpha(1f);
                    }
                }
            });

            String name = autoBean.getAutoName();
            autoViewHolder.name.setText(name);
            // A repeatNum of 0 is shown as 1, and -1 is shown with the wx string. For example, 0
            // gives r_tt + "1" + ts, 5 gives r_tt + "5" + ts, and -1 gives r_tt + wx + ts.
            int i = autoBean.getRepeatNum();
            i = i == 0 ? 1 : i;
            autoViewHolder.repeat.setText(getString(R.string.r_tt) + (i == -1 ? getString(R.string.wx) : "" + i) + getString(R.string.ts));
            autoViewHolder.time.setText(getString(R.string.cr_t) + autoBean.getCreateTime());
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return mList == null ? 0 : mList.size();
        }

        //重要，当拖动起来的时候，这个方法就会被调用
        public void sortData(int fromPosition, int toPosition) {
            try {
                // Collections.swap exchanges exactly these two entries, and notifyItemMoved
                // animates the same move on screen.
                Collections.swap(mList, fromPosition,
                        toPosition);
                notifyItemMoved(fromPosition, toPosition);
                // After the swap, every entry is renumbered as size + 1 - index. With 3 rules, the
                // top one gets 4, the next 3 and the last 2, so higher numbers sit nearer the top.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(mList.size() + 1 - i);
                }
                // The whole list is written back, not just the two moved rules. If this save
                // throws, the exception is only printed, and the swap already shown on screen
                // stays in place.
                AutoBeanSqlUtil.getInstance().addList(mList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //item
        private class AutoViewHolder extends RecyclerView.ViewHolder {
            RoundedImageView autoImg;
            TextView name;
            TextView time;
            TextView repeat;
            ImageView checked;
            ImageView unchecked;

            /**
             * Looks up the six child views once per holder, so onBindViewHolder only has to set
             * their state.
             */
            public AutoViewHolder(View itemView) {
                super(itemView);

                autoImg = (RoundedImageView) itemView.findViewById(R.id.id_img);
                checked = (ImageView) itemView.findViewById(R.id.checked);
                unchecked = (ImageView) itemView.findViewById(R.id.unchecked);
                name = (TextView) itemView.findViewById(R.id.id_name);
                repeat = (TextView) itemView.findViewById(R.id.id_repeat);
                time = (TextView) itemView.findViewById(R.id.id_time);

            }
        }
    }
}
