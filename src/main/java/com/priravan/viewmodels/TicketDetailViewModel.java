/*
 * Backs the ticket detail screen. init stores the API token and ticket id in a TicketDetailItems
 * holder and creates adapters for comments, callers and evidence images. getDetail starts the
 * load, and the results arrive through four LiveData getters whose observers pass each list to the
 * matching set method, which refreshes that adapter. Static binding adapters give each
 * RecyclerView a layout and animator and draw letter badges or remote images. An image is checked
 * with ImageCheckAsync before Glide loads it, and onImageClick runs the same check before opening
 * ImagePreviewActivity.
 */
package com.priravan.viewmodels;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableInt;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priravan.R;
import com.priravan.activities.ImagePreviewActivity;
import com.priravan.adapters.CallItemAdapter;
import com.priravan.adapters.CommentItemAdapter;
import com.priravan.adapters.ImageItemAdapter;
import com.priravan.models.TicketDetailItems;
import com.priravan.models.TicketDetailModel;
import com.priravan.models.TicketResponseModel;
import com.priravan.network.ImageCheckAsync;

import java.util.ArrayList;
import java.util.Locale;

public class TicketDetailViewModel extends ViewModel {
    private static final String TAG = TicketDetailViewModel.class.getSimpleName();
    /**
     * Holds the detail request and its LiveData; the three row lookups read that LiveData's
     * current values.
     */
    private TicketDetailItems detailItems;
    private MutableLiveData<TicketResponseModel> selected;
    private CommentItemAdapter commentItemAdapter;
    private CallItemAdapter callItemAdapter;
    private ImageItemAdapter imageItemAdapter;
    public ObservableInt loading;
    /**
     * The screen given to init or attach; the static binding adapters use their view's context.
     */
    private Context mContext;
    /**
     * A given character always gets the same MATERIAL colour, because getColor picks by the key's
     * hash.
     */
    private static final ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    public ObservableArrayMap<String, String> images;
    /**
     * Visibility flags for the three empty states; init sets each to GONE.
     */
    public ObservableInt showEmptyComments;
    public ObservableInt showEmptyCallers;
    public ObservableInt showEmptyImages;


    /**
     * The context serves the detail request's expiry dialog and preview clicks of this instance.
     */
    public void init(Context context, String api_token, int ticket_id, CallItemAdapter.OnCallerItemClickListener listener) {
        mContext = context;
        detailItems = new TicketDetailItems();
        detailItems.setApiToken(api_token);
        detailItems.setTicketId(ticket_id);
        selected = new MutableLiveData<>();
        // Each adapter receives its row layout and this view model; only the caller adapter is
        // given a click listener.
        commentItemAdapter = new CommentItemAdapter(R.layout.content_comment_list_item, this);
        imageItemAdapter= new ImageItemAdapter(R.layout.content_images_list_item,this);
        callItemAdapter =  new CallItemAdapter(R.layout.content_caller_list_item, this);
        callItemAdapter.setClickListener(listener);
        showEmptyImages = new ObservableInt(View.GONE);
        showEmptyComments = new ObservableInt(View.GONE);
        showEmptyCallers = new ObservableInt(View.GONE);

    }

    /**
     * Points a view model kept across a rotation at the new screen, so neither the destroyed
     * activity nor its listener stays referenced.
     */
    public void attach(Context context, CallItemAdapter.OnCallerItemClickListener listener) {
        mContext = context;
        // The caller adapter is the only one holding a listener, so it is the only one re-pointed.
        callItemAdapter.setClickListener(listener);
    }

    /**
     * Uses whichever context init or attach stored last; the outcome comes back through the
     * LiveData getters below, not as a return value.
     */
    public void getDetail() {
        detailItems.getDetail(mContext);
    }

    /**
     * The getters return the holder's own LiveData, so observers watch the same objects the row
     * lookups read.
     */
    public MutableLiveData<TicketDetailModel> getTicketDetail() {
        return detailItems.getTicketDetail();
    }

    public MutableLiveData<ArrayList<TicketDetailModel.Actions>> getComments() {
        return detailItems.getComments();
    }

    public MutableLiveData<ArrayList<TicketDetailModel.CallerList>> getCallerList(){
        return detailItems.getCallerList();
    }

    public MutableLiveData<ArrayList<TicketDetailModel.Evidence>> getImageList(){
        return  detailItems.getImageList();
    }

    public CommentItemAdapter getCommentAdapter() {
        return commentItemAdapter;
    }

    public CallItemAdapter getCallerAdapter() {
        return callItemAdapter;
    }

    public ImageItemAdapter getImageAdapter(){
        return imageItemAdapter;
    }



    /**
     * Each setter swaps one adapter's list and redraws all of its rows; none of them touches the
     * empty-state flags.
     */
    public void setCommentsModels(ArrayList<TicketDetailModel.Actions> comments) {
        commentItemAdapter.setComments(comments);
        commentItemAdapter.notifyDataSetChanged();
    }

    public void setCallerModels(ArrayList<TicketDetailModel.CallerList> callers) {
        callItemAdapter.setCallers(callers);
        callItemAdapter.notifyDataSetChanged();
    }

    public void setImagesModels(ArrayList<TicketDetailModel.Evidence> images) {
        imageItemAdapter.setImages(images);
        imageItemAdapter.notifyDataSetChanged();
    }

    @Nullable
    public TicketDetailModel.Actions getCommentResponseModelAt(Integer position) {
        if (detailItems.getComments().getValue() != null && position != null && detailItems.getComments().getValue().size() > position) {
            return detailItems.getComments().getValue().get(position);
        }
        return null;
    }
    /**
     * Same bounds rule applied to the caller list, so it can also return null.
     */
    public TicketDetailModel.CallerList getCallerResponseModelAt(Integer position){
        if (detailItems.getCallerList().getValue() != null && position != null && detailItems.getCallerList().getValue().size() > position) {
            return detailItems.getCallerList().getValue().get(position);
        }
        return null;
    }

    /**
     * Same bounds rule applied to the evidence list.
     */
    public TicketDetailModel.Evidence getImageResponseModelAt(Integer position){
        if (detailItems.getImageList().getValue() != null && position != null && detailItems.getImageList().getValue().size() > position) {
            return detailItems.getImageList().getValue().get(position);
        }
        return null;
    }

    /*
     * Binding Adapter
     */
    @BindingAdapter({"setHomeCallerAdapter"})
    public static void bindCallerAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter({"setHomeImagesAdapter"})
    public static void bindImagesAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter({"setHomeCommentAdapter"})
    public static void bindCommentAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter({"setCallerIcon"})
    public static void setCallerIcon(ImageView imageView, String callerName) {
        // A null name returns without touching the view, so a recycled row keeps whatever icon it
        // showed before.
        if(callerName == null)
            return;
        // Logs the name on every bind at error level.
        Log.e(TAG, String.format(Locale.getDefault(), "setCallerIcon: %s",callerName));
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(callerName.charAt(0)), mColorGenerator.getColor(callerName.charAt(0)));

        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter({"setImageIcon"})
    public static void setImageIcon(ImageView imageView, String imageFile) {
        // Captured by the listener below and loaded once the check finishes. The view keeps the
        // URL it is bound to, so a check that ends after the row was rebound loads nothing.
        final String mUrl = imageFile;
        // R.id.image_url is used only as a tag key, so other tags on the view are unaffected.
        imageView.setTag(R.id.image_url, mUrl);
        // Each bind starts its own check, so rebinding a row several times runs several checks;
        // the tag comparison decides which one may load.
        ImageCheckAsync imageCheckAsync = new ImageCheckAsync();

        imageCheckAsync.setCompleteListener(new ImageCheckAsync.OnCompleteListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onComplete(boolean result) {
                // Glide loads only after a true check, into a view still bound to this URL. On
                // false the view keeps its current image. Glide is given the application context,
                // so a check that ends after the screen closed starts no load on a dead activity.
                if (result && mUrl.equals(imageView.getTag(R.id.image_url))) {
                    Glide.with(imageView.getContext().getApplicationContext()).load(mUrl)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder)
                                    .error(R.drawable.ic_placeholder).centerCrop()).into(imageView);
                }
            }
        });
        // The thread pool executor lets checks for several rows run at once instead of queuing on
        // AsyncTask's serial default.
        imageCheckAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageFile);
    }

    @BindingAdapter({"setCommentIcon"})
    public static void setCommentIcon(ImageView imageView, String creatorName) {

        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(imageView.getContext().getAssets(), "fonts/OpenSans-SemiBold.ttf"))
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(String.valueOf(creatorName.charAt(0)), mColorGenerator.getColor(creatorName.charAt(0)));

        imageView.setImageDrawable(drawable);
    }

    /**
     * Opens the preview only when the check returns true and the API level is Lollipop or higher;
     * otherwise the click does nothing.
     */
    public void onImageClick(View view, String imageFile) {

        // The listener reads mContext when the check completes, so an attach made while the check
        // runs decides which screen starts the preview.
        ImageCheckAsync imageCheckAsync = new ImageCheckAsync();

        imageCheckAsync.setCompleteListener(new ImageCheckAsync.OnCompleteListener() {

            @Override
            public void onComplete(boolean result) {
                if (result) {
                    // The clicked URL is passed to the preview under the "image" key.
                    final Intent startIntent = new Intent(mContext, ImagePreviewActivity.class);
                    startIntent.putExtra("image", imageFile);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The context must be an AppCompatActivity or the cast throws. The
                        // app_name string is the transition name, and the preview screen must use
                        // the same name.
                        ActivityOptionsCompat options =
                                ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) mContext, view, mContext.getResources().getString(R.string.app_name));
                        mContext.startActivity(startIntent, options.toBundle());
                        return;
                    }
                }
            }
        });
        imageCheckAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageFile);


    }
}
