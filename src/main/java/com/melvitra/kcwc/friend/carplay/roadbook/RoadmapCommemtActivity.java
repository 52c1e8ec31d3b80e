/*
 * Shows the comments for one road-book node and lets the user post a new comment or share the
 * page. setUpViews reads the node id and title from the intent and asks CommentListPresenter for
 * comments of type "line_node". showDatas then swaps a fresh CommentFrag into the container and
 * updates the summary line. Tapping the compose area opens CommentEditorActivity for a result, and
 * a successful return runs the same load again, so both the list and the count are rebuilt.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.iask.BaseMorePointActivity;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 路书评论
 */
public class RoadmapCommemtActivity extends BaseMorePointActivity implements CommentListView {

    private FragmentManager fragmentManager;
    private CommentFrag  commentFrag;
    /**
     * Comment target type, sent with every load and also passed to the editor and to the fragment.
     */
    private String type = "line_node";
    /**
     * Overwritten in setUpViews by the "id" extra, which becomes 0 when the extra is absent.
     */
    private int id =7;
    private String title ;
    private CommentListPresenter presenter;
    private CommentModel commentModel;
    /**
     * Request code that onActivityResult matches to pick out the editor's result.
     */
    private final int requestCode = 102;
    private TextView commentTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadmap_commemt);
    }




    @Override
    protected void setUpViews() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id",0);
        title = intent.getStringExtra("title");

        commentTv = (TextView)findViewById(R.id.roadcommentTv);
        presenter = new CommentListPresenter();
        presenter.attachView(this);
        // The same three arguments are used for the reload after posting, so both loads ask for
        // the same comment set.
        presenter.loadCommentList(type,id+"","car");
        fragmentManager = this.getSupportFragmentManager();
        findViewById(R.id.askRl).setOnClickListener(this);
        // Runs after id is read from the intent, because the share URL is built from it.
        initMorePointActiondata();
    }


    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleBar) {
        backEvent(leftBtn);
        titleBar.setText("评论");
        rightBtn.setImageResource(R.drawable.icon_right_black);
        rightBtn.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                // The share description is the current summary text, so it reflects the count from
                // the last load. The image list is reset to a single fixed image before share().
                if(threadImges==null)
                    threadImges = new ArrayList<>();
                desc = commentTv.getText().toString();
                threadImges.clear();
                threadImges.add("http://static.example/car/static/roadbook_comment.png");
                share();
            }
        });
    }

    @Override
    protected void deleteAction(int position) {

    }

    @Override
    protected void initMorePointActiondata() {
        String[] actions = mRes.getStringArray(R.array.global_navother_values7);
        MorePointModel model= new MorePointModel();
        // threadModule, threadTitle and desc are fixed strings; only shareUrl depends on the node
        // id.
        model.threadModule = "discount";
        model.actions = actions;
        model.threadTitle = "路书评论";
        model.desc = "路书评论";
        model.shareUrl = com.melvitra.kcwc.share.ShareUrls.roadBookCommentUrl(getContext(),id);
        setMorePointdata(model);
    }

    @Override
    public void showDatas(Object obj) {
        commentModel = (CommentModel) obj;
        // Each load builds a new fragment that replaces the previous one in comment_fragfl.
        commentFrag = new CommentFrag(commentModel,id,type);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.comment_fragfl, commentFrag);
        ft.commit();

        // For a count of 5 and a title T, the line reads "5人对此T进行了评论".
        commentTv.setText(commentModel.count+"人对此"+title+"进行了评论");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.askRl://发表评论
                Intent intent1 = new Intent(mContext, CommentEditorActivity.class);
                intent1.putExtra("id",id+"");
                intent1.putExtra("type",type);
                startActivityForResult(intent1, requestCode);
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data for this screen's request code triggers a reload;
        // cancelling the editor leaves the list unchanged.
        if(resultCode == RESULT_OK&&data!=null) {
            if (requestCode == this.requestCode) {//评论
                presenter.loadCommentList(type,id+"","car");
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
    /**
     * id is stored as an int and read back with getIntExtra, and title is used in the summary
     * line.
     */
    public static void start(Context context,int id,String title){
        Intent intent = new Intent(context ,RoadmapCommemtActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
}
