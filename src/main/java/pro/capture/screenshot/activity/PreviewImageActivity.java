/*
 * The image is loaded with SubsamplingScaleImageView, and a progress view stays visible until the
 * image is ready or fails to load.
 */
package pro.capture.screenshot.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.activity.BaseBindingActivity;

import pro.capture.screenshot.databinding.ActivityPreivewImageBinding;

/**
 * Shows one image full screen, zoomable, from the uri in "m_c_s_p". The icon closes it.
 */
public class PreviewImageActivity extends BaseBindingActivity<ActivityPreivewImageBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing intent or uri finishes the activity before any listener or image is set up.
        Uri uri = getIntent() != null ? getIntent().getParcelableExtra("m_c_s_p") : null;
        if (uri == null) {
            finish();
            return;
        }

        binding.iconView.setOnClickListener(v -> finish());
        // The spinner is shown before loading starts. Both onReady and onImageLoadError hide it,
        // so it never stays on screen.
        binding.progress.setVisibility(View.VISIBLE);
        binding.image.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onImageLoadError(Exception e) {
                binding.progress.setVisibility(View.GONE);
            }
        });
        // The image loads asynchronously; the listener above reports when it is done.
        binding.image.setImage(ImageSource.uri(uri));
    }
}
