/*
 * Turns an Android layout resource id plus its inflated root view, or root views, into a new
 * data-binding object. A static SparseIntArray, filled once when the class loads, translates each
 * resource id into a private id from 1 to 99. The single-view getDataBinder checks that the root
 * carries a tag, splits private ids into batches of 50 and hands off to createFirstBatchBinding or
 * createSecondBatchBinding. In those methods, each switch case compares the tag with one or two
 * expected strings and constructs the matching binding class. The array getDataBinder handles one
 * multi-root layout in the same way, and collectDependencies supplies three further mappers from
 * other packages.
 */
package pro.capture.screenshot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import pro.capture.screenshot.databinding.ActivityFaqBindingImpl;
import pro.capture.screenshot.databinding.ActivityFloatingStyleBindingImpl;
import pro.capture.screenshot.databinding.ActivityImageCropBindingImpl;
import pro.capture.screenshot.databinding.ActivityImageEditBindingImpl;
import pro.capture.screenshot.databinding.ActivityMain2BindingImpl;
import pro.capture.screenshot.databinding.ActivityMainBindingImpl;
import pro.capture.screenshot.databinding.ActivityPreivewImageBindingImpl;
import pro.capture.screenshot.databinding.ActivitySaveBindingImpl;
import pro.capture.screenshot.databinding.ActivitySettingsBindingImpl;
import pro.capture.screenshot.databinding.ActivityStitchBindingImpl;
import pro.capture.screenshot.databinding.ActivityWebCapBindingImpl;
import pro.capture.screenshot.databinding.ActivityWebviewBindingImpl;
import pro.capture.screenshot.databinding.DialogCapturePreviewBindingImpl;
import pro.capture.screenshot.databinding.DialogCapturePreviewBindingLandImpl;
import pro.capture.screenshot.databinding.DialogEditSaveBindingImpl;
import pro.capture.screenshot.databinding.FragmentControlBindingImpl;
import pro.capture.screenshot.databinding.FragmentCropEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentCropRatioBindingImpl;
import pro.capture.screenshot.databinding.FragmentCropRotationBindingImpl;
import pro.capture.screenshot.databinding.FragmentCropShapeBindingImpl;
import pro.capture.screenshot.databinding.FragmentFuncBindingImpl;
import pro.capture.screenshot.databinding.FragmentMainBindingImpl;
import pro.capture.screenshot.databinding.FragmentMainEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentMosaicEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentPhotoStickerBindingImpl;
import pro.capture.screenshot.databinding.FragmentPhotoStickerDeeperBindingImpl;
import pro.capture.screenshot.databinding.FragmentPurchaseDialogBindingImpl;
import pro.capture.screenshot.databinding.FragmentScreenshotBindingImpl;
import pro.capture.screenshot.databinding.FragmentSkitchEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentSpotlightEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentStickerEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentStickerListBindingImpl;
import pro.capture.screenshot.databinding.FragmentStitchSortBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextBgBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextBorderBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextColorBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextEditBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextFormatBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextInputBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextShadowBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextSizeBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextStrokeBindingImpl;
import pro.capture.screenshot.databinding.FragmentTextStyleBindingImpl;
import pro.capture.screenshot.databinding.FragmentWebCapBindingImpl;
import pro.capture.screenshot.databinding.ItemCartMediaBindingImpl;
import pro.capture.screenshot.databinding.ItemChekedIconBindingImpl;
import pro.capture.screenshot.databinding.ItemChekedImageBindingImpl;
import pro.capture.screenshot.databinding.ItemChekedResBindingImpl;
import pro.capture.screenshot.databinding.ItemChekedShapeBindingImpl;
import pro.capture.screenshot.databinding.ItemControlViewBindingImpl;
import pro.capture.screenshot.databinding.ItemFaqBindingImpl;
import pro.capture.screenshot.databinding.ItemMainFuncBindingImpl;
import pro.capture.screenshot.databinding.ItemScreenshotHeadBindingImpl;
import pro.capture.screenshot.databinding.ItemScreenshotImageBindingImpl;
import pro.capture.screenshot.databinding.ItemSortMediaBindingImpl;
import pro.capture.screenshot.databinding.ItemStickerBindingImpl;
import pro.capture.screenshot.databinding.ItemStitchCutBindingImpl;
import pro.capture.screenshot.databinding.ItemStitchCutVertBindingImpl;
import pro.capture.screenshot.databinding.ItemStitchImageBindingImpl;
import pro.capture.screenshot.databinding.ItemStitchImageHoriBindingImpl;
import pro.capture.screenshot.databinding.ItemStitchMediaBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureBooterBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureExcludeBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureFaqBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureFloatingBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureFormatBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureGeneralBindingImpl;
import pro.capture.screenshot.databinding.SegmentCapturePrefixBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureQualityBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureScrollBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureSettingsBindingImpl;
import pro.capture.screenshot.databinding.SegmentCaptureShakeBindingImpl;
import pro.capture.screenshot.databinding.SegmentDropdownItemBindingImpl;
import pro.capture.screenshot.databinding.SegmentEditConfirmBindingImpl;
import pro.capture.screenshot.databinding.SegmentEditCropBindingImpl;
import pro.capture.screenshot.databinding.SegmentEditStickerBindingImpl;
import pro.capture.screenshot.databinding.SegmentEditTextBindingImpl;
import pro.capture.screenshot.databinding.SegmentHorColorPickerBindingImpl;
import pro.capture.screenshot.databinding.SegmentMainFormatBindingImpl;
import pro.capture.screenshot.databinding.SegmentMainFuncBindingImpl;
import pro.capture.screenshot.databinding.SegmentMainMoreBindingImpl;
import pro.capture.screenshot.databinding.SegmentMainSwitchBindingImpl;
import pro.capture.screenshot.databinding.SegmentMosaicDeeperBindingImpl;
import pro.capture.screenshot.databinding.SegmentMosaicSelectorBindingImpl;
import pro.capture.screenshot.databinding.SegmentMosaicSizerBindingImpl;
import pro.capture.screenshot.databinding.SegmentSkitchAdjustBindingImpl;
import pro.capture.screenshot.databinding.SegmentSpotlightDeeperBindingImpl;
import pro.capture.screenshot.databinding.SegmentTextBorderColorBindingImpl;
import pro.capture.screenshot.databinding.SegmentTextBorderSizerBindingImpl;
import pro.capture.screenshot.databinding.SegmentThumbViewBindingImpl;
import pro.capture.screenshot.databinding.ViewPurchaseDescBindingImpl;
import pro.capture.screenshot.databinding.ViewPurchaseEnterBindingImpl;
import pro.capture.screenshot.databinding.ViewScreenshotPreviewBindingImpl;
import pro.capture.screenshot.databinding.ViewScreenshotStitchControlBindingImpl;
import pro.capture.screenshot.databinding.ViewScreenshotStitchNewbieBindingImpl;
import pro.capture.screenshot.databinding.ViewScreenshotStitchPreviewBindingImpl;
import pro.capture.screenshot.databinding.WidgetColorPickItemBindingImpl;
import pro.capture.screenshot.databinding.WidgetLoadingDialogBindingImpl;
import pro.capture.screenshot.databinding.WidgetSearchBarBindingImpl;
import pro.capture.screenshot.databinding.WidgetSearchBarExpandedBindingImpl;
import pro.capture.screenshot.pay.R;

/**
 * Holds no instance fields; the lookup and the id constants are static, and each method works only
 * from its arguments and that lookup. Each successful call constructs a new binding object, so two
 * calls for the same root view give two separate bindings. A null return means this overload has
 * no binding for the layout id given. A thrown exception means it has one but the root view's tag
 * is absent or is not the text that case expects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These private ids are the values stored in INTERNAL_LAYOUT_ID_LOOKUP and the case labels in
   * both getDataBinder methods and the batch methods. They must be unique, start at 1 because 0 is
   * the lookup's miss value, and run without gaps. That keeps the batch arithmetic in the
   * single-view getDataBinder sending each id to the method that holds its case.
   */
  private static final int LAYOUT_ACTIVITYFAQ = 1;

  private static final int LAYOUT_ACTIVITYFLOATINGSTYLE = 2;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 3;

  private static final int LAYOUT_ACTIVITYIMAGEEDIT = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN2 = 6;

  private static final int LAYOUT_ACTIVITYPREIVEWIMAGE = 7;

  private static final int LAYOUT_ACTIVITYSAVE = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSTITCH = 10;

  private static final int LAYOUT_ACTIVITYWEBCAP = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_DIALOGCAPTUREPREVIEW = 13;

  private static final int LAYOUT_DIALOGEDITSAVE = 14;

  private static final int LAYOUT_FRAGMENTCONTROL = 15;

  private static final int LAYOUT_FRAGMENTCROPEDIT = 16;

  private static final int LAYOUT_FRAGMENTCROPRATIO = 17;

  private static final int LAYOUT_FRAGMENTCROPROTATION = 18;

  private static final int LAYOUT_FRAGMENTCROPSHAPE = 19;

  private static final int LAYOUT_FRAGMENTFUNC = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTMAINEDIT = 22;

  private static final int LAYOUT_FRAGMENTMOSAICEDIT = 23;

  private static final int LAYOUT_FRAGMENTPHOTOSTICKER = 24;

  private static final int LAYOUT_FRAGMENTPHOTOSTICKERDEEPER = 25;

  private static final int LAYOUT_FRAGMENTPURCHASEDIALOG = 26;

  private static final int LAYOUT_FRAGMENTSCREENSHOT = 27;

  private static final int LAYOUT_FRAGMENTSKITCHEDIT = 28;

  private static final int LAYOUT_FRAGMENTSPOTLIGHTEDIT = 29;

  private static final int LAYOUT_FRAGMENTSTICKEREDIT = 30;

  private static final int LAYOUT_FRAGMENTSTICKERLIST = 31;

  private static final int LAYOUT_FRAGMENTSTITCHSORT = 32;

  private static final int LAYOUT_FRAGMENTTEXTBG = 33;

  private static final int LAYOUT_FRAGMENTTEXTBORDER = 34;

  private static final int LAYOUT_FRAGMENTTEXTCOLOR = 35;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 36;

  private static final int LAYOUT_FRAGMENTTEXTFORMAT = 37;

  private static final int LAYOUT_FRAGMENTTEXTINPUT = 38;

  private static final int LAYOUT_FRAGMENTTEXTSHADOW = 39;

  private static final int LAYOUT_FRAGMENTTEXTSIZE = 40;

  private static final int LAYOUT_FRAGMENTTEXTSTROKE = 41;

  private static final int LAYOUT_FRAGMENTTEXTSTYLE = 42;

  private static final int LAYOUT_FRAGMENTWEBCAP = 43;

  private static final int LAYOUT_ITEMCARTMEDIA = 44;

  private static final int LAYOUT_ITEMCHEKEDICON = 45;

  private static final int LAYOUT_ITEMCHEKEDIMAGE = 46;

  private static final int LAYOUT_ITEMCHEKEDRES = 47;

  private static final int LAYOUT_ITEMCHEKEDSHAPE = 48;

  private static final int LAYOUT_ITEMCONTROLVIEW = 49;

  /**
   * 50 is the last id that falls in batch 0. Its case must stay in createFirstBatchBinding. If ids
   * are renumbered so that a layout crosses the 50/51 boundary, its case must move to the other
   * batch method. Otherwise the single-view getDataBinder routes it to a method with no matching
   * case, and it silently gets null.
   */
  private static final int LAYOUT_ITEMFAQ = 50;

  private static final int LAYOUT_ITEMMAINFUNC = 51;

  private static final int LAYOUT_ITEMSCREENSHOTHEAD = 52;

  private static final int LAYOUT_ITEMSCREENSHOTIMAGE = 53;

  private static final int LAYOUT_ITEMSORTMEDIA = 54;

  private static final int LAYOUT_ITEMSTICKER = 55;

  private static final int LAYOUT_ITEMSTITCHCUT = 56;

  private static final int LAYOUT_ITEMSTITCHCUTVERT = 57;

  private static final int LAYOUT_ITEMSTITCHIMAGE = 58;

  private static final int LAYOUT_ITEMSTITCHIMAGEHORI = 59;

  private static final int LAYOUT_ITEMSTITCHMEDIA = 60;

  private static final int LAYOUT_SEGMENTCAPTUREBOOTER = 61;

  private static final int LAYOUT_SEGMENTCAPTUREEXCLUDE = 62;

  private static final int LAYOUT_SEGMENTCAPTUREFAQ = 63;

  private static final int LAYOUT_SEGMENTCAPTUREFLOATING = 64;

  private static final int LAYOUT_SEGMENTCAPTUREFORMAT = 65;

  private static final int LAYOUT_SEGMENTCAPTUREGENERAL = 66;

  private static final int LAYOUT_SEGMENTCAPTUREPREFIX = 67;

  private static final int LAYOUT_SEGMENTCAPTUREQUALITY = 68;

  private static final int LAYOUT_SEGMENTCAPTURESCROLL = 69;

  private static final int LAYOUT_SEGMENTCAPTURESETTINGS = 70;

  private static final int LAYOUT_SEGMENTCAPTURESHAKE = 71;

  private static final int LAYOUT_SEGMENTDROPDOWNITEM = 72;

  private static final int LAYOUT_SEGMENTEDITCONFIRM = 73;

  private static final int LAYOUT_SEGMENTEDITCROP = 74;

  private static final int LAYOUT_SEGMENTEDITSTICKER = 75;

  private static final int LAYOUT_SEGMENTEDITTEXT = 76;

  /**
   * Private id 77 is the only id that both getDataBinder overloads can build. Both switches name
   * this constant, so a new value carries over to both. It must stay between 51 and 100 so that
   * (id - 1) / 50 still gives 1 and the single-view path keeps reaching its case in
   * createSecondBatchBinding.
   */
  private static final int LAYOUT_SEGMENTHORCOLORPICKER = 77;

  private static final int LAYOUT_SEGMENTMAINFORMAT = 78;

  private static final int LAYOUT_SEGMENTMAINFUNC = 79;

  private static final int LAYOUT_SEGMENTMAINMORE = 80;

  private static final int LAYOUT_SEGMENTMAINSWITCH = 81;

  private static final int LAYOUT_SEGMENTMOSAICDEEPER = 82;

  private static final int LAYOUT_SEGMENTMOSAICSELECTOR = 83;

  private static final int LAYOUT_SEGMENTMOSAICSIZER = 84;

  private static final int LAYOUT_SEGMENTSKITCHADJUST = 85;

  private static final int LAYOUT_SEGMENTSPOTLIGHTDEEPER = 86;

  private static final int LAYOUT_SEGMENTTEXTBORDERCOLOR = 87;

  private static final int LAYOUT_SEGMENTTEXTBORDERSIZER = 88;

  private static final int LAYOUT_SEGMENTTHUMBVIEW = 89;

  private static final int LAYOUT_VIEWPURCHASEDESC = 90;

  private static final int LAYOUT_VIEWPURCHASEENTER = 91;

  private static final int LAYOUT_VIEWSCREENSHOTPREVIEW = 92;

  private static final int LAYOUT_VIEWSCREENSHOTSTITCHCONTROL = 93;

  private static final int LAYOUT_VIEWSCREENSHOTSTITCHNEWBIE = 94;

  private static final int LAYOUT_VIEWSCREENSHOTSTITCHPREVIEW = 95;

  private static final int LAYOUT_WIDGETCOLORPICKITEM = 96;

  private static final int LAYOUT_WIDGETLOADINGDIALOG = 97;

  private static final int LAYOUT_WIDGETSEARCHBAR = 98;

  /**
   * Highest private id: (99 - 1) / 50 = 1. The arithmetic still gives 1 for 100, but 101 would
   * give 2, which neither branch of the single-view getDataBinder handles, so such an id would get
   * null.
   */
  private static final int LAYOUT_WIDGETSEARCHBAREXPANDED = 99;

  /**
   * Keys are layout resource ids as callers pass them in layoutId, and values are the private ids
   * above. The initial capacity of 99 equals the number of puts in the static block, so the array
   * need not grow while it is filled. Both getDataBinder methods call only get on it, and
   * SparseIntArray.get returns 0 for a key it does not hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // This runs once when the class is initialised, so the lookup is full before either
    // getDataBinder can read it. Each resource id should be put only once. A second put with the
    // same key replaces the earlier value, and that layout would then be dispatched to the later
    // private id's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a2, LAYOUT_ACTIVITYFAQ);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups; only the key-to-value pairs matter. Each of the 99 private
    // ids appears as a value exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a3, LAYOUT_ACTIVITYFLOATINGSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a4, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a5, LAYOUT_ACTIVITYIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a6, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a7, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_, LAYOUT_ACTIVITYPREIVEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, LAYOUT_ACTIVITYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac, LAYOUT_ACTIVITYSTITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad, LAYOUT_ACTIVITYWEBCAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bc, LAYOUT_DIALOGCAPTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd, LAYOUT_DIALOGEDITSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bo, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp, LAYOUT_FRAGMENTCROPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bq, LAYOUT_FRAGMENTCROPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.br, LAYOUT_FRAGMENTCROPROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs, LAYOUT_FRAGMENTCROPSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bt, LAYOUT_FRAGMENTFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bu, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bv, LAYOUT_FRAGMENTMAINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bx, LAYOUT_FRAGMENTMOSAICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.by, LAYOUT_FRAGMENTPHOTOSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bz, LAYOUT_FRAGMENTPHOTOSTICKERDEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c1, LAYOUT_FRAGMENTPURCHASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c2, LAYOUT_FRAGMENTSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3, LAYOUT_FRAGMENTSKITCHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c4, LAYOUT_FRAGMENTSPOTLIGHTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c5, LAYOUT_FRAGMENTSTICKEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6, LAYOUT_FRAGMENTSTICKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c7, LAYOUT_FRAGMENTSTITCHSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c8, LAYOUT_FRAGMENTTEXTBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c9, LAYOUT_FRAGMENTTEXTBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_, LAYOUT_FRAGMENTTEXTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cb, LAYOUT_FRAGMENTTEXTFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cc, LAYOUT_FRAGMENTTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cd, LAYOUT_FRAGMENTTEXTSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce, LAYOUT_FRAGMENTTEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf, LAYOUT_FRAGMENTTEXTSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cg, LAYOUT_FRAGMENTTEXTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch, LAYOUT_FRAGMENTWEBCAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cj, LAYOUT_ITEMCARTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ck, LAYOUT_ITEMCHEKEDICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cl, LAYOUT_ITEMCHEKEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm, LAYOUT_ITEMCHEKEDRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cn, LAYOUT_ITEMCHEKEDSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.co, LAYOUT_ITEMCONTROLVIEW);
    // Value 50 is the last one the single-view getDataBinder routes to createFirstBatchBinding:
    // (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cp, LAYOUT_ITEMFAQ);
    // From here on every value is 51 or more and routes to createSecondBatchBinding: (51 - 1) / 50
    // = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cr, LAYOUT_ITEMMAINFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs, LAYOUT_ITEMSCREENSHOTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ct, LAYOUT_ITEMSCREENSHOTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu, LAYOUT_ITEMSORTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cv, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cw, LAYOUT_ITEMSTITCHCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx, LAYOUT_ITEMSTITCHCUTVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cy, LAYOUT_ITEMSTITCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cz, LAYOUT_ITEMSTITCHIMAGEHORI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d0, LAYOUT_ITEMSTITCHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fq, LAYOUT_SEGMENTCAPTUREBOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fs, LAYOUT_SEGMENTCAPTUREEXCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ft, LAYOUT_SEGMENTCAPTUREFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fu, LAYOUT_SEGMENTCAPTUREFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fv, LAYOUT_SEGMENTCAPTUREFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw, LAYOUT_SEGMENTCAPTUREGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fx, LAYOUT_SEGMENTCAPTUREPREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fy, LAYOUT_SEGMENTCAPTUREQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fz, LAYOUT_SEGMENTCAPTURESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g0, LAYOUT_SEGMENTCAPTURESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g1, LAYOUT_SEGMENTCAPTURESHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g3, LAYOUT_SEGMENTDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g4, LAYOUT_SEGMENTEDITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g5, LAYOUT_SEGMENTEDITCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g6, LAYOUT_SEGMENTEDITSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.g7, LAYOUT_SEGMENTEDITTEXT);
    // This entry's value, 77, is the only one for which the array getDataBinder has a case. A
    // multi-root call with any other key found in this lookup gets null from that method, even
    // though the key is present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ga, LAYOUT_SEGMENTHORCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gd, LAYOUT_SEGMENTMAINFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ge, LAYOUT_SEGMENTMAINFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gf, LAYOUT_SEGMENTMAINMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gg, LAYOUT_SEGMENTMAINSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gi, LAYOUT_SEGMENTMOSAICDEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gj, LAYOUT_SEGMENTMOSAICSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gk, LAYOUT_SEGMENTMOSAICSIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gq, LAYOUT_SEGMENTSKITCHADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gr, LAYOUT_SEGMENTSPOTLIGHTDEEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gs, LAYOUT_SEGMENTTEXTBORDERCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gt, LAYOUT_SEGMENTTEXTBORDERSIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gu, LAYOUT_SEGMENTTHUMBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hf, LAYOUT_VIEWPURCHASEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hg, LAYOUT_VIEWPURCHASEENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh, LAYOUT_VIEWSCREENSHOTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hi, LAYOUT_VIEWSCREENSHOTSTITCHCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hj, LAYOUT_VIEWSCREENSHOTSTITCHNEWBIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hk, LAYOUT_VIEWSCREENSHOTSTITCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hm, LAYOUT_WIDGETCOLORPICKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn, LAYOUT_WIDGETLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ho, LAYOUT_WIDGETSEARCHBAR);
    // The 99th and last put, matching the lookup's capacity. A layout id not put here makes both
    // getDataBinder methods return null without reading any tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp, LAYOUT_WIDGETSEARCHBAREXPANDED);
  }

  /**
   * Names the other mappers that are consulted alongside this one. A mapper that merges
   * dependencies can then resolve layout ids that this class's lookup does not hold. Each call
   * builds a new list holding new mapper instances, and the list's initial capacity of 3 matches
   * the three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Written fully qualified because each of these classes has the same simple name as this
    // class. An import could not bring them in under that name inside this class's own compilation
    // unit.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravolia.module.kernel.DataBinderMapperImpl());
    result.add(new com.bravolia.module.photocrop.DataBinderMapperImpl());
    // The caller receives the list and the mappers in it; this class keeps no reference to either.
    return result;
  }

  /**
   * Builds a binding for a single root view. It translates layoutId through the lookup, checks
   * that the root carries a tag, then picks a batch method from the private id and returns
   * whatever that method returns. That is a new binding on a tag match; on a mismatch the batch
   * method throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the lookup gives 0, so the test below fails and the method returns
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only after a lookup hit. A null view with an unknown layoutId
      // therefore returns null, while a null view with a known layoutId throws
      // NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, separate from the
        // IllegalArgumentException the batch methods throw when a tag is present but wrong. A
        // caller that catches only IllegalArgumentException does not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in batches of 50
      int batch = (localizedLayoutId - 1) / 50;
      // Private id 1 gives 0 / 50 = 0 and id 13 gives 12 / 50 = 0, so both go to the first batch
      // method, which holds their cases. Subtracting 1 before dividing is what keeps 50 in batch
      // 0; dividing the id itself would give 50 / 50 = 1 and send it to the method without its
      // case.
      if (batch == 0) {
        // The tag already read and checked is passed along, so the batch method compares the same
        // object that passed the null check instead of reading the view again.
        return createFirstBatchBinding(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 99 give 1 here; for example 77 gives 76 / 50 = 1 and 99 gives 98 / 50 = 1. No
      // other batch value is handled, so an id giving 2 or more would fall past this branch to the
      // null return.
      if (batch == 1) {
        return createSecondBatchBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached on a lookup miss, or when the batch is neither 0 nor 1. A tag mismatch never reaches
    // here, because the batch methods throw instead of returning.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as several root views. It uses the same lookup and the
   * same null-tag check as the single-view overload but has its own switch with one case. Any
   * other layout id, known to the lookup or not, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so even the one layout id handled
    // below gets null here rather than a tag error.
    if(views == null || views.length == 0) {
        return null;
    }
    // The same resource-to-private-id lookup as in the single-view getDataBinder. A layout not
    // listed returns null without its tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other roots are handed to the binding constructor
      // without any tag check in this method.
      final Object tag = views[0].getTag();
      // A null tag on the first root throws here, matching the single-view getDataBinder.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No batching here: the switch selects directly on the private id. Any known id other than
      // 77 leaves the switch and reaches the null return below without an exception, even when its
      // tag is wrong.
      switch(localizedLayoutId) {
        // The label is the same constant used in createSecondBatchBinding, so both overloads agree
        // on which private id means this layout.
        case  LAYOUT_SEGMENTHORCOLORPICKER: {
          if ("layout/segment_hor_color_picker_0".equals(tag)) {
            // The whole views array is passed as given, whereas the single-view path builds a
            // one-element array for the same constructor.
            return new SegmentHorColorPickerBindingImpl(component, views);
          }
          // Reached with a non-null tag that is not the expected string, for example the tag of
          // another layout's root. The message includes the received tag.
          throw new IllegalArgumentException("The tag for segment_hor_color_picker is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for a lookup miss, or for a known layout with no case in the switch above.
    return null;
  }

  /**
   * Handles private ids 1 to 50. When called from the single-view getDataBinder, the tag is
   * already known to be non-null. It returns a new binding on a tag match, throws
   * IllegalArgumentException naming the layout on a mismatch, and returns null for an id with no
   * case here.
   */
  public final ViewDataBinding createFirstBatchBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in a return or a throw, so none falls through into the next case. Case order
    // inside the switch does not affect which binding is built; only the private id and the tag
    // do.
    switch(localizedLayoutId) {
      // The tag test is String.equals on the expected text, so it is exact and case-sensitive. A
      // tag differing only in letter case fails and falls to the throw below, and so does a tag
      // that is not a String at all.
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          // Id 1 gives (1 - 1) / 50 = 0, the smallest batch value the arithmetic produces.
          return new ActivityFaqBindingImpl(component, view);
        }
        // The message is built by string concatenation, so a non-String tag appears through its
        // toString(). A null tag, possible only when this public method is called directly,
        // appears as "Received: null".
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOATINGSTYLE: {
        if ("layout/activity_floating_style_0".equals(tag)) {
          return new ActivityFloatingStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floating_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECROP: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEEDIT: {
        if ("layout/activity_image_edit_0".equals(tag)) {
          return new ActivityImageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
      }
      // The switch picks the case by private id before any tag is compared. A root tagged
      // "layout/activity_main2_0" but passed with the layout id that maps to 5 throws below
      // instead of building the binding for 6.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN2: {
        if ("layout/activity_main2_0".equals(tag)) {
          return new ActivityMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREIVEWIMAGE: {
        if ("layout/activity_preivew_image_0".equals(tag)) {
          return new ActivityPreivewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preivew_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVE: {
        if ("layout/activity_save_0".equals(tag)) {
          return new ActivitySaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTITCH: {
        if ("layout/activity_stitch_0".equals(tag)) {
          return new ActivityStitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stitch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCAP: {
        if ("layout/activity_web_cap_0".equals(tag)) {
          return new ActivityWebCapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_cap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Private id 13 is the only id in either batch method that accepts two tags. The tag
      // starting "layout/" builds DialogCapturePreviewBindingImpl and the one starting
      // "layout-land/" builds DialogCapturePreviewBindingLandImpl. The two strings differ, so at
      // most one check can succeed and their order does not change the outcome.
      case  LAYOUT_DIALOGCAPTUREPREVIEW: {
        if ("layout/dialog_capture_preview_0".equals(tag)) {
          return new DialogCapturePreviewBindingImpl(component, view);
        }
        if ("layout-land/dialog_capture_preview_0".equals(tag)) {
          return new DialogCapturePreviewBindingLandImpl(component, view);
        }
        // Only a tag matching neither string reaches this throw. The message names the layout
        // without either folder prefix, so it does not say which of the two forms was expected.
        throw new IllegalArgumentException("The tag for dialog_capture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITSAVE: {
        if ("layout/dialog_edit_save_0".equals(tag)) {
          return new DialogEditSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_save is invalid. Received: " + tag);
      }
      // Ids 15 to 43 sit here in the same order as in the constant list, and all of them give
      // batch 0. For example 15 gives 14 / 50 = 0 and 43 gives 42 / 50 = 0.
      case  LAYOUT_FRAGMENTCONTROL: {
        if ("layout/fragment_control_0".equals(tag)) {
          return new FragmentControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPEDIT: {
        if ("layout/fragment_crop_edit_0".equals(tag)) {
          return new FragmentCropEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPRATIO: {
        if ("layout/fragment_crop_ratio_0".equals(tag)) {
          return new FragmentCropRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_ratio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPROTATION: {
        if ("layout/fragment_crop_rotation_0".equals(tag)) {
          return new FragmentCropRotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_rotation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPSHAPE: {
        if ("layout/fragment_crop_shape_0".equals(tag)) {
          return new FragmentCropShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUNC: {
        if ("layout/fragment_func_0".equals(tag)) {
          return new FragmentFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_func is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINEDIT: {
        if ("layout/fragment_main_edit_0".equals(tag)) {
          return new FragmentMainEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOSAICEDIT: {
        if ("layout/fragment_mosaic_edit_0".equals(tag)) {
          return new FragmentMosaicEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mosaic_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOSTICKER: {
        if ("layout/fragment_photo_sticker_0".equals(tag)) {
          return new FragmentPhotoStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_sticker is invalid. Received: " + tag);
      }
      // This tag and the one for id 24 start with the same text. Because equals compares whole
      // strings rather than prefixes, a root tagged for 24 does not match here, and a root tagged
      // for 25 does not match in the case above.
      case  LAYOUT_FRAGMENTPHOTOSTICKERDEEPER: {
        if ("layout/fragment_photo_sticker_deeper_0".equals(tag)) {
          return new FragmentPhotoStickerDeeperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_sticker_deeper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDIALOG: {
        if ("layout/fragment_purchase_dialog_0".equals(tag)) {
          return new FragmentPurchaseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENSHOT: {
        if ("layout/fragment_screenshot_0".equals(tag)) {
          return new FragmentScreenshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screenshot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKITCHEDIT: {
        if ("layout/fragment_skitch_edit_0".equals(tag)) {
          return new FragmentSkitchEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skitch_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTLIGHTEDIT: {
        if ("layout/fragment_spotlight_edit_0".equals(tag)) {
          return new FragmentSpotlightEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spotlight_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKEREDIT: {
        if ("layout/fragment_sticker_edit_0".equals(tag)) {
          return new FragmentStickerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERLIST: {
        if ("layout/fragment_sticker_list_0".equals(tag)) {
          return new FragmentStickerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTITCHSORT: {
        if ("layout/fragment_stitch_sort_0".equals(tag)) {
          return new FragmentStitchSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stitch_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTBG: {
        if ("layout/fragment_text_bg_0".equals(tag)) {
          return new FragmentTextBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTBORDER: {
        if ("layout/fragment_text_border_0".equals(tag)) {
          return new FragmentTextBorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_border is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTCOLOR: {
        if ("layout/fragment_text_color_0".equals(tag)) {
          return new FragmentTextColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTEDIT: {
        if ("layout/fragment_text_edit_0".equals(tag)) {
          return new FragmentTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTFORMAT: {
        if ("layout/fragment_text_format_0".equals(tag)) {
          return new FragmentTextFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_format is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTINPUT: {
        if ("layout/fragment_text_input_0".equals(tag)) {
          return new FragmentTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTSHADOW: {
        if ("layout/fragment_text_shadow_0".equals(tag)) {
          return new FragmentTextShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTSIZE: {
        if ("layout/fragment_text_size_0".equals(tag)) {
          return new FragmentTextSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_size is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTSTROKE: {
        if ("layout/fragment_text_stroke_0".equals(tag)) {
          return new FragmentTextStrokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_stroke is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTSTYLE: {
        if ("layout/fragment_text_style_0".equals(tag)) {
          return new FragmentTextStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_style is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBCAP: {
        if ("layout/fragment_web_cap_0".equals(tag)) {
          return new FragmentWebCapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_cap is invalid. Received: " + tag);
      }
      // Ids 44 to 50 give 43 / 50 = 0 up to 49 / 50 = 0, so the item layouts up to and including
      // item_faq are built in this method.
      case  LAYOUT_ITEMCARTMEDIA: {
        if ("layout/item_cart_media_0".equals(tag)) {
          return new ItemCartMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHEKEDICON: {
        if ("layout/item_cheked_icon_0".equals(tag)) {
          return new ItemChekedIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cheked_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHEKEDIMAGE: {
        if ("layout/item_cheked_image_0".equals(tag)) {
          return new ItemChekedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cheked_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHEKEDRES: {
        if ("layout/item_cheked_res_0".equals(tag)) {
          return new ItemChekedResBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cheked_res is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHEKEDSHAPE: {
        if ("layout/item_cheked_shape_0".equals(tag)) {
          return new ItemChekedShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cheked_shape is invalid. Received: " + tag);
      }
      // A layout is wired by three things together: its constant, its lookup entry and its case. A
      // lookup entry whose private id has no case in the batch method chosen for it makes that
      // method return null, with no exception to show the gap.
      case  LAYOUT_ITEMCONTROLVIEW: {
        if ("layout/item_control_view_0".equals(tag)) {
          return new ItemControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_view is invalid. Received: " + tag);
      }
      // Last case in this method; the field comment on this constant explains why it must stay
      // here. Adding a layout means putting its case in whichever method its batch value selects,
      // not necessarily at the end of a switch.
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
    }
    // Through the single-view getDataBinder every id from 1 to 50 has a case above, so this null
    // is reached only by a direct call with an id outside that range, such as 77, 0 or a negative
    // number.
    return null;
  }

  /**
   * Handles private ids 51 to 99 with the same contract as createFirstBatchBinding. It returns a
   * new binding on a tag match, throws IllegalArgumentException naming the layout on a mismatch,
   * and returns null for an id with no case here. The single-view getDataBinder has already
   * rejected a null tag before calling it.
   */
  public final ViewDataBinding createSecondBatchBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case, including the one for 77, returns or throws inside its own block, so control
    // leaves the switch only when no case matches.
    switch(localizedLayoutId) {
      // Private id 51, the lowest handled here: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMMAINFUNC: {
        if ("layout/item_main_func_0".equals(tag)) {
          return new ItemMainFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_func is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENSHOTHEAD: {
        if ("layout/item_screenshot_head_0".equals(tag)) {
          return new ItemScreenshotHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screenshot_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCREENSHOTIMAGE: {
        if ("layout/item_screenshot_image_0".equals(tag)) {
          return new ItemScreenshotImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screenshot_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTMEDIA: {
        if ("layout/item_sort_media_0".equals(tag)) {
          return new ItemSortMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKER: {
        if ("layout/item_sticker_0".equals(tag)) {
          return new ItemStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTITCHCUT: {
        if ("layout/item_stitch_cut_0".equals(tag)) {
          return new ItemStitchCutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stitch_cut is invalid. Received: " + tag);
      }
      // This tag and the one for id 56 start with the same text. Equals compares whole strings, so
      // each root matches only its own case, and the layout id decides which case runs before any
      // tag is read.
      case  LAYOUT_ITEMSTITCHCUTVERT: {
        if ("layout/item_stitch_cut_vert_0".equals(tag)) {
          return new ItemStitchCutVertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stitch_cut_vert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTITCHIMAGE: {
        if ("layout/item_stitch_image_0".equals(tag)) {
          return new ItemStitchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stitch_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTITCHIMAGEHORI: {
        if ("layout/item_stitch_image_hori_0".equals(tag)) {
          return new ItemStitchImageHoriBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stitch_image_hori is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTITCHMEDIA: {
        if ("layout/item_stitch_media_0".equals(tag)) {
          return new ItemStitchMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stitch_media is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREBOOTER: {
        if ("layout/segment_capture_booter_0".equals(tag)) {
          return new SegmentCaptureBooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_booter is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREEXCLUDE: {
        if ("layout/segment_capture_exclude_0".equals(tag)) {
          return new SegmentCaptureExcludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_exclude is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREFAQ: {
        if ("layout/segment_capture_faq_0".equals(tag)) {
          // Private ids 1, 50 and 63 all have tags ending in "faq_0", but the texts differ earlier
          // in the string. Each case compares the whole tag, so a root belonging to one of them
          // cannot build another's binding.
          return new SegmentCaptureFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREFLOATING: {
        if ("layout/segment_capture_floating_0".equals(tag)) {
          return new SegmentCaptureFloatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREFORMAT: {
        if ("layout/segment_capture_format_0".equals(tag)) {
          return new SegmentCaptureFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_format is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREGENERAL: {
        if ("layout/segment_capture_general_0".equals(tag)) {
          return new SegmentCaptureGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_general is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREPREFIX: {
        if ("layout/segment_capture_prefix_0".equals(tag)) {
          return new SegmentCapturePrefixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_prefix is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTUREQUALITY: {
        if ("layout/segment_capture_quality_0".equals(tag)) {
          return new SegmentCaptureQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTURESCROLL: {
        if ("layout/segment_capture_scroll_0".equals(tag)) {
          return new SegmentCaptureScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTURESETTINGS: {
        if ("layout/segment_capture_settings_0".equals(tag)) {
          return new SegmentCaptureSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTCAPTURESHAKE: {
        if ("layout/segment_capture_shake_0".equals(tag)) {
          return new SegmentCaptureShakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_capture_shake is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTDROPDOWNITEM: {
        if ("layout/segment_dropdown_item_0".equals(tag)) {
          return new SegmentDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTEDITCONFIRM: {
        if ("layout/segment_edit_confirm_0".equals(tag)) {
          return new SegmentEditConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_edit_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTEDITCROP: {
        if ("layout/segment_edit_crop_0".equals(tag)) {
          return new SegmentEditCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_edit_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTEDITSTICKER: {
        if ("layout/segment_edit_sticker_0".equals(tag)) {
          return new SegmentEditStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_edit_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTEDITTEXT: {
        if ("layout/segment_edit_text_0".equals(tag)) {
          return new SegmentEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_edit_text is invalid. Received: " + tag);
      }
      // Same layout as the only case in the array getDataBinder. Here a single root view is wrapped
      // in a one-element array, because this binding's constructor takes View[] rather than View.
      // Both entry points therefore build it through the same constructor.
      case  LAYOUT_SEGMENTHORCOLORPICKER: {
        if ("layout/segment_hor_color_picker_0".equals(tag)) {
          return new SegmentHorColorPickerBindingImpl(component, new View[]{view});
        }
        // The tag is compared exactly as in the array getDataBinder. A view whose tag matches in one
        // method also matches in the other.
        throw new IllegalArgumentException("The tag for segment_hor_color_picker is invalid. Received: " + tag);
      }
      // After the one case that needs a View array, the remaining cases in this method pass the
      // single view straight to their constructors.
      case  LAYOUT_SEGMENTMAINFORMAT: {
        if ("layout/segment_main_format_0".equals(tag)) {
          return new SegmentMainFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_main_format is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMAINFUNC: {
        if ("layout/segment_main_func_0".equals(tag)) {
          return new SegmentMainFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_main_func is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMAINMORE: {
        if ("layout/segment_main_more_0".equals(tag)) {
          return new SegmentMainMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_main_more is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMAINSWITCH: {
        if ("layout/segment_main_switch_0".equals(tag)) {
          return new SegmentMainSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_main_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMOSAICDEEPER: {
        if ("layout/segment_mosaic_deeper_0".equals(tag)) {
          return new SegmentMosaicDeeperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_mosaic_deeper is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMOSAICSELECTOR: {
        if ("layout/segment_mosaic_selector_0".equals(tag)) {
          return new SegmentMosaicSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_mosaic_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTMOSAICSIZER: {
        if ("layout/segment_mosaic_sizer_0".equals(tag)) {
          return new SegmentMosaicSizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_mosaic_sizer is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTSKITCHADJUST: {
        if ("layout/segment_skitch_adjust_0".equals(tag)) {
          return new SegmentSkitchAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_skitch_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTSPOTLIGHTDEEPER: {
        if ("layout/segment_spotlight_deeper_0".equals(tag)) {
          return new SegmentSpotlightDeeperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_spotlight_deeper is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTTEXTBORDERCOLOR: {
        if ("layout/segment_text_border_color_0".equals(tag)) {
          return new SegmentTextBorderColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_text_border_color is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTTEXTBORDERSIZER: {
        if ("layout/segment_text_border_sizer_0".equals(tag)) {
          return new SegmentTextBorderSizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_text_border_sizer is invalid. Received: " + tag);
      }
      case  LAYOUT_SEGMENTTHUMBVIEW: {
        if ("layout/segment_thumb_view_0".equals(tag)) {
          return new SegmentThumbViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for segment_thumb_view is invalid. Received: " + tag);
      }
      // Ids 90 to 99 give 89 / 50 = 1 through 98 / 50 = 1, so the last ten layouts also stay in
      // this method.
      case  LAYOUT_VIEWPURCHASEDESC: {
        if ("layout/view_purchase_desc_0".equals(tag)) {
          return new ViewPurchaseDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPURCHASEENTER: {
        if ("layout/view_purchase_enter_0".equals(tag)) {
          return new ViewPurchaseEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCREENSHOTPREVIEW: {
        if ("layout/view_screenshot_preview_0".equals(tag)) {
          return new ViewScreenshotPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screenshot_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCREENSHOTSTITCHCONTROL: {
        if ("layout/view_screenshot_stitch_control_0".equals(tag)) {
          return new ViewScreenshotStitchControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screenshot_stitch_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCREENSHOTSTITCHNEWBIE: {
        if ("layout/view_screenshot_stitch_newbie_0".equals(tag)) {
          return new ViewScreenshotStitchNewbieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screenshot_stitch_newbie is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCREENSHOTSTITCHPREVIEW: {
        if ("layout/view_screenshot_stitch_preview_0".equals(tag)) {
          return new ViewScreenshotStitchPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screenshot_stitch_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCOLORPICKITEM: {
        if ("layout/widget_color_pick_item_0".equals(tag)) {
          return new WidgetColorPickItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_color_pick_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETLOADINGDIALOG: {
        if ("layout/widget_loading_dialog_0".equals(tag)) {
          return new WidgetLoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSEARCHBAR: {
        if ("layout/widget_search_bar_0".equals(tag)) {
          return new WidgetSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_search_bar is invalid. Received: " + tag);
      }
      // Private id 99, the last case. Its tag and the tag for 98 share the same leading text.
      // Since equals compares whole strings, a root tagged for 98 that arrives with the layout id
      // mapped to 99 throws here rather than building either binding.
      case  LAYOUT_WIDGETSEARCHBAREXPANDED: {
        if ("layout/widget_search_bar_expanded_0".equals(tag)) {
          return new WidgetSearchBarExpandedBindingImpl(component, view);
        }
        // Same message form as every other case: the layout name, then the received tag.
        throw new IllegalArgumentException("The tag for widget_search_bar_expanded is invalid. Received: " + tag);
      }
    }
    // Through the single-view getDataBinder every id from 51 to 99 has a case above. This null is
    // therefore reached only by a direct call with an id outside that range, for example 13, whose
    // case is in createFirstBatchBinding.
    return null;
  }
}
