/*
 * Inflates a row layout, wires two click targets to the onRemove and onPremium callbacks, and
 * appends one card per drawable to the container with id R.id.ys. Each card is a square whose side
 * is the container's layout height, with a fixed background color, an 8dp corner radius and an
 * 8dp-padded, fit-centered image.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import app.util.ScreenUtils;

import kotlin.jvm.functions.Function0;

import java.util.List;

import pro.capture.screenshot.pay.R;

@SuppressLint("ViewConstructor")
public final class ImagePreviewRow extends LinearLayout {

  public ImagePreviewRow(Context context, List<? extends Drawable> images,
                         Function0<kotlin.Unit> onRemove, Function0<kotlin.Unit> onPremium) {
    super(context);

    inflate(context, R.layout.bm, this);

    findViewById(R.id.yt).setOnClickListener(view -> onRemove.invoke());
    findViewById(R.id.yu).setOnClickListener(view -> onPremium.invoke());

    final ViewGroup root = findViewById(R.id.ys);
    // This relies on the inflated layout giving the container a fixed pixel height, since that
    // value becomes each card's width and height.
    final int size = root.getLayoutParams().height;

    for (Drawable image : images) {
      // The same 8dp value sets both the card's corner radius and the image's inner padding.
      int cardPadding = ScreenUtils.dpToPx(8.f);
      MaterialCardView card = new MaterialCardView(context);
      card.setLayoutParams(new ViewGroup.LayoutParams(size, size));
      card.setCardBackgroundColor(0xFFFF2D55);
      card.setRadius(cardPadding);

      ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setImageDrawable(image);
      imageView.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
      card.addView(imageView);

      root.addView(card);
    }
  }
}
