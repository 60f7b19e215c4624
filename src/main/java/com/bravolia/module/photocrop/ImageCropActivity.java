package com.bravolia.module.photocrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bravolia.module.photocrop.crop.CropImageView;
import com.bravolia.module.photocrop.databinding.PcpActivityImageCropBinding;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.glide.ImageLoader;
import app.res.photo.crop.LayoutIds;
import app.util.FileUtils;

/**
 * The photo crop screen that common.kit.base.crop.PhotoPicker starts on the photo of the intent's
 * data. Its menu item writes the part inside the crop window to a PNG in the cache and returns
 * that file's uri as the result's data; back or up returns no result.
 */
public class ImageCropActivity extends AppCompatActivity implements CropImageView.OnCropCompleteListener {

    public PcpActivityImageCropBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityImageCrop);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.cropImageView.setOnCropImageCompleteListener(this);
        // big photos from the picker come down to 2048 pixels a side at most, small ones as they are
        ImageLoader.with(this).asBitmap().load(getIntent().getData()).downsample(DownsampleStrategy.CENTER_INSIDE)
                .into(new CustomTarget<Bitmap>(2048, 2048) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        binding.cropImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        binding.cropImageView.clearImage();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.button1) {
            binding.cropImageView.saveCroppedImage(Uri.fromFile(FileUtils.createTempFile("PNG")),
                    Bitmap.CompressFormat.PNG, 100);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCropComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            setResult(RESULT_OK, new Intent().setData(result.getUri()));
        }
        finish();
    }
}
