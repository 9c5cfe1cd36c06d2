/*
 * Shows one attachment full screen, as an image or as a playing video, under a toolbar with a back
 * button. onCreate copies the FILE_PATH argument into filePath, and onViewCreated sets up the
 * toolbar and then picks what to show. A path with an extension or a known MIME type is loaded as
 * a local file. A path with neither is parsed as a JSON Attachment and loaded from its content
 * URL. Views are found through findViewCached, which keeps them by id until onDestroyView empties
 * the cache.
 */
package com.norrarex.zendeskportal.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.squareup.picasso.RequestCreator;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.zendeskportal.R;
import com.norrarex.norrarex.utils.FragmentUtilsKt;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.PicassoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import zendesk.support.Attachment;

public final class FileDetailedViewFragment extends PublishLifecycleFragment {
    /**
     * Set only when filePath is parsed as JSON; otherwise it stays null.
     */
    private Attachment attachment;
    /**
     * Starts empty so that onViewCreated can test its length without a null check; an empty path
     * means only the toolbar is set up.
     */
    private String filePath = "";
    /**
     * Maps view ids to Views found under the fragment's root view; findViewCached creates it
     * lazily and clearViews empties it.
     */
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath2 = null;
        // With no arguments this is null, because filePath2 is still null here.
        CharSequence charSequence = getArguments() != null ? getArguments().getString("FILE_PATH") : filePath2;
        // Copies the path only when the argument is present and non-empty; otherwise filePath
        // keeps its empty default.
        if (!(charSequence == null || charSequence.length() == 0)) {
            Bundle arguments = getArguments();
            if(arguments != null)
                filePath2 = arguments.getString("FILE_PATH");
            if (filePath2 == null) {
                // Stops a null from ever being assigned to filePath.
                Intrinsics.throwNpe();
            }
            filePath = filePath2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_file_detailed_view, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setUpToolbar();
        // With an empty path the method ends here, and neither media view is shown or hidden.
        if (filePath.length() > 0) {
            final String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(filePath);
            // The MIME lookup gives null for an unknown extension, and the next step turns that
            // into an empty string.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
            if (mimeTypeFromExtension == null) {
                mimeTypeFromExtension = "";
            }
            CharSequence charSequence = extensionFromUrl;
            // The JSON branch runs only when both the extension and the MIME type are empty; for
            // example, "/data/clip.mp4" gives "mp4" and "video/mp4" and skips it.
            if (charSequence == null || charSequence.length() == 0) {
                CharSequence charSequence3 = mimeTypeFromExtension;
                if (charSequence3.length() == 0) {
                    // Without extension or MIME type the path holds a serialised attachment
                    attachment = new Gson().fromJson(filePath, Attachment.class);
                    String contentType = attachment != null ? attachment.getContentType() : null;
                    // A content type such as "image/png" splits into ["image", "png"], and its
                    // first part picks the view.
                    List<String> contentTypeParts = contentType != null ? StringsKt.split(contentType, new String[]{"/"}, false, 0) : null;
                    String type = contentTypeParts != null ? contentTypeParts.get(0) : null;
                    // An attachment with no content type shows nothing.
                    if (type == null) {
                        return;
                    }
                    // The switch matches on the hash code, and each case then checks equals, so
                    // another string with the same hash falls through to return.
                    switch (type.hashCode()) {
                        case 100313435:
                            if (type.equals("image")) {
                                // The image view is shown and the video view hidden, so only one
                                // of them is visible.
                                ImageView detailed_view_image = (ImageView) findViewCached(R.id.detailed_view_image);
                                Intrinsics.checkExpressionValueIsNotNull(detailed_view_image, "detailed_view_image");
                                ViewExtensionsKt.showView(detailed_view_image);
                                VideoView detailed_view_video = (VideoView) findViewCached(R.id.detailed_view_video);
                                Intrinsics.checkExpressionValueIsNotNull(detailed_view_video, "detailed_view_video");
                                ViewExtensionsKt.goneView(detailed_view_video);
                                Attachment attachment2 = attachment;
                                // Loads the remote content URL, scaled to fit the view and then
                                // centre-cropped.
                                RequestCreator requestCreator = ImageUtils.createPicassoRequest(attachment2 != null ? attachment2.getContentUrl() : null).fit().centerCrop();
                                Intrinsics.checkExpressionValueIsNotNull(requestCreator, "loadImageFromUrl(attachm\u2026            .centerCrop()");
                                // img_placeholder is used both while the image loads and if
                                // loading fails.
                                PicassoUtils.errorAfterSdk21(PicassoUtils.placeholderAfterSdk21(requestCreator, R.drawable.img_placeholder), R.drawable.img_placeholder).into((ImageView) findViewCached(R.id.detailed_view_image));
                                return;
                            }
                            return;
                        case 112202875:
                            if (type.equals("video")) {
                                VideoView detailed_view_video2 = (VideoView) findViewCached(R.id.detailed_view_video);
                                Intrinsics.checkExpressionValueIsNotNull(detailed_view_video2, "detailed_view_video");
                                ViewExtensionsKt.showView(detailed_view_video2);
                                ImageView detailed_view_image2 = (ImageView) findViewCached(R.id.detailed_view_image);
                                Intrinsics.checkExpressionValueIsNotNull(detailed_view_image2, "detailed_view_image");
                                ViewExtensionsKt.goneView(detailed_view_image2);
                                // The controller is anchored to the video view and attached before
                                // playback starts, so the user gets play and pause controls.
                                MediaController mediaController = new MediaController(requireContext());
                                mediaController.setAnchorView((VideoView) findViewCached(R.id.detailed_view_video));
                                ((VideoView) findViewCached(R.id.detailed_view_video)).setMediaController(mediaController);
                                ((VideoView) findViewCached(R.id.detailed_view_video)).setVideoURI(Uri.parse(attachment != null ? attachment.getContentUrl() : null));
                                ((VideoView) findViewCached(R.id.detailed_view_video)).requestFocus();
                                ((VideoView) findViewCached(R.id.detailed_view_video)).start();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
            // Reached when the extension or the MIME type is non-empty; if the extension is
            // unknown, splitting "" gives [""], which matches neither branch, so nothing is shown.
            String str = StringsKt.split(mimeTypeFromExtension, new String[]{"/"}, false, 0).get(0);
            int hashCode = str.hashCode();
            // The same hash-then-equals dispatch; other top-level types such as "audio" show
            // nothing.
            if (hashCode != 100313435) {
                if (hashCode == 112202875 && str.equals("video")) {
                    VideoView detailed_view_video3 = (VideoView) findViewCached(R.id.detailed_view_video);
                    Intrinsics.checkExpressionValueIsNotNull(detailed_view_video3, "detailed_view_video");
                    ViewExtensionsKt.showView(detailed_view_video3);
                    ImageView detailed_view_image3 = (ImageView) findViewCached(R.id.detailed_view_image);
                    Intrinsics.checkExpressionValueIsNotNull(detailed_view_image3, "detailed_view_image");
                    ViewExtensionsKt.goneView(detailed_view_image3);
                    MediaController mediaController2 = new MediaController(requireContext());
                    mediaController2.setAnchorView((VideoView) findViewCached(R.id.detailed_view_video));
                    ((VideoView) findViewCached(R.id.detailed_view_video)).setMediaController(mediaController2);
                    ((VideoView) findViewCached(R.id.detailed_view_video)).setVideoURI(Uri.fromFile(new File(filePath)));
                    ((VideoView) findViewCached(R.id.detailed_view_video)).requestFocus();
                    ((VideoView) findViewCached(R.id.detailed_view_video)).start();
                }
            } else if (str.equals("image")) {
                ImageView detailed_view_image4 = (ImageView) findViewCached(R.id.detailed_view_image);
                Intrinsics.checkExpressionValueIsNotNull(detailed_view_image4, "detailed_view_image");
                ViewExtensionsKt.showView(detailed_view_image4);
                VideoView detailed_view_video4 = (VideoView) findViewCached(R.id.detailed_view_video);
                Intrinsics.checkExpressionValueIsNotNull(detailed_view_video4, "detailed_view_video");
                ViewExtensionsKt.goneView(detailed_view_video4);
                ((ImageView) findViewCached(R.id.detailed_view_image)).setImageBitmap(BitmapFactory.decodeFile(filePath));
            }
        }
    }

    /**
     * Must run after the view exists, because it finds the toolbar through findViewCached. If the
     * helper returns no AppCompatActivity, the toolbar still gets its icon and back listener but
     * is not made the action bar.
     */
    private final void setUpToolbar() {
        Drawable backIcon = ContextCompat.getDrawable(requireSafeContext(), R.drawable.ic_detailedview_back);
        AppCompatActivity appCompatActivity = FragmentUtilsKt.appCompatActivity(this);
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar((Toolbar) findViewCached(R.id.detailed_view_toolbar));
        }
        ((Toolbar) findViewCached(R.id.detailed_view_toolbar)).setNavigationIcon(backIcon);
        Toolbar toolbar = (Toolbar) findViewCached(R.id.detailed_view_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "detailed_view_toolbar");
        ViewExtensionsKt.clipToStatusBar(toolbar);
        ((Toolbar) findViewCached(R.id.detailed_view_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back arrow goes through the activity's normal back handling, so the fragment
                // is popped as any back press would pop it.
                FragmentActivity activity = FileDetailedViewFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // The action bar is read again after setSupportActionBar, so these settings apply to the
        // toolbar just installed.
        AppCompatActivity appCompatActivity2 = FragmentUtilsKt.appCompatActivity(this);
        if (appCompatActivity2 != null) {
            ActionBar supportActionBar = appCompatActivity2.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(backIcon);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                // Hides the title, so only the back indicator is shown.
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Returns a cached View if there is one; otherwise it looks the id up under getView() and
     * stores the result. Before the view exists, or after it is destroyed, it returns null and
     * stores nothing.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A missing id is stored as null, and get returns null for it, so each later call searches
        // for it again.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed, so a recreated layout is not served Views from the
        // old one.
        clearViews();
    }
}
