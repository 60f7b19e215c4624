/*
 * libds: the native methods of pro.capture.screenshot.s.t.a.
 *
 * Pixels are read through android.graphics.Bitmap.getPixels (ARGB ints), so the library needs only
 * jni.h and builds with any C compiler for the machine it runs on.
 *
 *   a(curr, prev, regionType)  stitch auto-align: finds where prev (the earlier image) and curr
 *                              (the next one) overlap and rewrites both rects in place, so that
 *                              prev's rect ends where curr's begins. regionType 1 stacks the
 *                              images top to bottom, any other value left to right.
 *   b(region, rectY)           returns 0 and changes nothing.
 *   c(region)                  true when the region (the rect, or the whole bitmap when the rect
 *                              is null) holds more than one colour.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

/* Column (or row) bins that each line is reduced to, three channels each. */
#define BINS 16
#define FEATS (BINS * 3)
/* Mean channel difference up to which a line counts as a repeat of the line before. */
#define SAME_LINE 2.0f
/* Channel difference (summed over r, g, b) above which a bin of a fixed bar has changed. */
#define BIN_CHANGED 24.0f
/* Changed bins that a fixed bar may have (a clock, an icon) and still count as the same. */
#define MAX_CHANGED_BINS (BINS / 8)
/* Mean channel difference per line of content up to which an overlap is accepted. */
#define MAX_MATCH 5.0f
/* Spread of a line across its bins above which the line shows content. */
#define CONTENT_SPREAD 16.0f
/* Rows read per getPixels call. */
#define STRIP 64

typedef struct {
    int left, top, right, bottom;
} box;

typedef struct {
    jobject bitmap;
    jobject rect;
    int width, height;
    box r;
} region;

static jfieldID f_bitmap, f_rect, f_left, f_top, f_right, f_bottom;
static jmethodID m_width, m_height, m_pixels, m_rect_init;
static jclass c_rect;

static int init_ids(JNIEnv *env, jobject jregion) {
    if (m_pixels) return 1;
    jclass cr = (*env)->GetObjectClass(env, jregion);
    f_bitmap = (*env)->GetFieldID(env, cr, "bitmap", "Landroid/graphics/Bitmap;");
    if (!f_bitmap) return 0;
    f_rect = (*env)->GetFieldID(env, cr, "rect", "Landroid/graphics/Rect;");
    if (!f_rect) return 0;
    jclass rect = (*env)->FindClass(env, "android/graphics/Rect");
    if (!rect) return 0;
    f_left = (*env)->GetFieldID(env, rect, "left", "I");
    f_top = (*env)->GetFieldID(env, rect, "top", "I");
    f_right = (*env)->GetFieldID(env, rect, "right", "I");
    f_bottom = (*env)->GetFieldID(env, rect, "bottom", "I");
    m_rect_init = (*env)->GetMethodID(env, rect, "<init>", "(IIII)V");
    if (!f_left || !f_top || !f_right || !f_bottom || !m_rect_init) return 0;
    jclass bitmap = (*env)->FindClass(env, "android/graphics/Bitmap");
    if (!bitmap) return 0;
    m_width = (*env)->GetMethodID(env, bitmap, "getWidth", "()I");
    m_height = (*env)->GetMethodID(env, bitmap, "getHeight", "()I");
    if (!m_width || !m_height) return 0;
    c_rect = (*env)->NewGlobalRef(env, rect);
    m_pixels = (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V");
    return m_pixels != NULL;
}

static int clamp(int v, int lo, int hi) {
    return v < lo ? lo : (v > hi ? hi : v);
}

/* Reads the region's bitmap and rect; a null rect stands for the whole bitmap. 0 without a bitmap. */
static int read_region(JNIEnv *env, jobject jregion, region *out) {
    if (jregion == NULL || !init_ids(env, jregion)) return 0;
    out->bitmap = (*env)->GetObjectField(env, jregion, f_bitmap);
    if (out->bitmap == NULL) return 0;
    out->width = (*env)->CallIntMethod(env, out->bitmap, m_width);
    out->height = (*env)->CallIntMethod(env, out->bitmap, m_height);
    if ((*env)->ExceptionCheck(env)) return 0;
    out->rect = (*env)->GetObjectField(env, jregion, f_rect);
    if (out->rect == NULL) {
        out->r.left = 0;
        out->r.top = 0;
        out->r.right = out->width;
        out->r.bottom = out->height;
    } else {
        out->r.left = clamp((*env)->GetIntField(env, out->rect, f_left), 0, out->width);
        out->r.top = clamp((*env)->GetIntField(env, out->rect, f_top), 0, out->height);
        out->r.right = clamp((*env)->GetIntField(env, out->rect, f_right), out->r.left, out->width);
        out->r.bottom = clamp((*env)->GetIntField(env, out->rect, f_bottom), out->r.top, out->height);
    }
    return 1;
}

static void write_rect(JNIEnv *env, jobject jregion, region *reg) {
    if (reg->rect == NULL) {
        jobject rect = (*env)->NewObject(env, c_rect, m_rect_init,
                                         reg->r.left, reg->r.top, reg->r.right, reg->r.bottom);
        if (rect) (*env)->SetObjectField(env, jregion, f_rect, rect);
        return;
    }
    (*env)->SetIntField(env, reg->rect, f_left, reg->r.left);
    (*env)->SetIntField(env, reg->rect, f_top, reg->r.top);
    (*env)->SetIntField(env, reg->rect, f_right, reg->r.right);
    (*env)->SetIntField(env, reg->rect, f_bottom, reg->r.bottom);
}

/* Bitmap.getPixels of the strip x, y, w, h into buf (w * h ints). */
static int read_pixels(JNIEnv *env, jobject bitmap, jintArray arr, jint *buf, int x, int y, int w, int h) {
    (*env)->CallVoidMethod(env, bitmap, m_pixels, arr, 0, w, x, y, w, h);
    if ((*env)->ExceptionCheck(env)) return 0;
    (*env)->GetIntArrayRegion(env, arr, 0, w * h, buf);
    return !(*env)->ExceptionCheck(env);
}

/*
 * Reduces every line of the bitmap (rows when vertical, columns otherwise) to BINS averages per
 * channel, taken over `across` pixels starting at `from` in the other direction.
 * feat holds lines * FEATS floats. Returns 0 on a JNI failure.
 */
static int line_features(JNIEnv *env, region *reg, int vertical, int from, int across, float *feat) {
    int lines = vertical ? reg->height : reg->width;
    int x0 = vertical ? from : 0;
    int w = vertical ? across : reg->width;
    int y0 = vertical ? 0 : from;
    int h = vertical ? reg->height : across;
    int count[BINS] = {0};
    int strip = STRIP;
    int ok = 0;

    memset(feat, 0, sizeof(float) * (size_t) lines * FEATS);
    for (int i = 0; i < across; i++) count[(long) i * BINS / across]++;

    jintArray arr = (*env)->NewIntArray(env, w * strip);
    jint *buf = malloc(sizeof(jint) * (size_t) w * strip);
    if (arr == NULL || buf == NULL) goto done;
    for (int y = 0; y < h; y += strip) {
        int rows = h - y < strip ? h - y : strip;
        if (!read_pixels(env, reg->bitmap, arr, buf, x0, y0 + y, w, rows)) goto done;
        for (int j = 0; j < rows; j++) {
            const jint *row = buf + (size_t) j * w;
            for (int x = 0; x < w; x++) {
                unsigned int p = (unsigned int) row[x];
                int line = vertical ? y + j : x;
                int bin = (int) ((long) (vertical ? x : y + j) * BINS / across);
                float *f = feat + (size_t) line * FEATS + bin * 3;
                f[0] += (float) ((p >> 16) & 0xff);
                f[1] += (float) ((p >> 8) & 0xff);
                f[2] += (float) (p & 0xff);
            }
        }
    }
    for (int line = 0; line < lines; line++) {
        float *f = feat + (size_t) line * FEATS;
        for (int k = 0; k < FEATS; k++) {
            if (count[k / 3]) f[k] /= (float) count[k / 3];
        }
    }
    ok = 1;
done:
    free(buf);
    if (arr) (*env)->DeleteLocalRef(env, arr);
    return ok;
}

static float line_diff(const float *a, const float *b) {
    float sum = 0;
    for (int k = 0; k < FEATS; k++) sum += fabsf(a[k] - b[k]);
    return sum / FEATS;
}

/* Two lines of a fixed bar: the same but for a few bins. */
static int same_bar_line(const float *a, const float *b) {
    int changed = 0;
    for (int bin = 0; bin < BINS; bin++) {
        float d = fabsf(a[bin * 3] - b[bin * 3]) + fabsf(a[bin * 3 + 1] - b[bin * 3 + 1])
                  + fabsf(a[bin * 3 + 2] - b[bin * 3 + 2]);
        if (d > BIN_CHANGED) changed++;
    }
    return changed <= MAX_CHANGED_BINS;
}

/* A line shows content when its bins differ in some channel, or it differs from the line before. */
static int line_has_content(const float *feat, int line) {
    const float *f = feat + (size_t) line * FEATS;
    for (int c = 0; c < 3; c++) {
        float lo = f[c], hi = f[c];
        for (int b = 1; b < BINS; b++) {
            float v = f[b * 3 + c];
            if (v < lo) lo = v;
            if (v > hi) hi = v;
        }
        if (hi - lo > CONTENT_SPREAD) return 1;
    }
    return line > 0 && line_diff(f, f - FEATS) > SAME_LINE;
}

/*
 * Aligns two consecutive images. Lines run along the stitch direction: rows when vertical,
 * columns otherwise.
 *
 * 1. Every line is reduced to bin averages over the span both rects share across the lines.
 * 2. Fixed bars (a status bar or toolbar at the start, a navigation bar at the end) are the lines
 *    that are the same in both bitmaps but for a few bins (a clock), counted from the start and
 *    from the end. They are left out of the search, which runs over each rect less those bars.
 * 3. For each shift s (line y of the second image shows line y + s of the first, s > 0), the line
 *    differences over the overlap are summed and divided by the overlap's lines of content (lines
 *    of one colour that match do not dilute the score); overlaps shorter than a tenth of the
 *    shorter content, or with too few lines of content, do not count. The smallest score wins if it
 *    is at most MAX_MATCH and at most half the average over all shifts.
 * 4. The first image then ends where its content ends (before its end bar), or earlier when the
 *    second image's content stops first; the second begins at the line that shows the same place.
 *
 * Only the end of the first rect (bottom or right) and the start of the second (top or left)
 * change. When no overlap is found both rects stay as they were.
 */
JNIEXPORT void JNICALL
Java_pro_capture_screenshot_s_t_a_a(JNIEnv *env, jclass clazz, jobject curr, jobject prev, jint regionType) {
    region first, second;
    float *f1 = NULL, *f2 = NULL;
    char *c1 = NULL, *c2 = NULL;
    (void) clazz;
    if (!read_region(env, prev, &first) || !read_region(env, curr, &second)) return;

    int vertical = regionType == 1;
    int n1 = vertical ? first.height : first.width;
    int n2 = vertical ? second.height : second.width;
    int from1 = vertical ? first.r.left : first.r.top;
    int from2 = vertical ? second.r.left : second.r.top;
    int len1 = vertical ? first.r.right - first.r.left : first.r.bottom - first.r.top;
    int len2 = vertical ? second.r.right - second.r.left : second.r.bottom - second.r.top;
    int across = len1 < len2 ? len1 : len2;
    if (across <= 0 || n1 <= 0 || n2 <= 0) return;

    f1 = malloc(sizeof(float) * (size_t) n1 * FEATS);
    f2 = malloc(sizeof(float) * (size_t) n2 * FEATS);
    c1 = malloc((size_t) n1);
    c2 = malloc((size_t) n2);
    if (f1 == NULL || f2 == NULL || c1 == NULL || c2 == NULL) goto done;
    if (!line_features(env, &first, vertical, from1, across, f1)) goto done;
    if (!line_features(env, &second, vertical, from2, across, f2)) goto done;
    for (int i = 0; i < n1; i++) c1[i] = (char) line_has_content(f1, i);
    for (int i = 0; i < n2; i++) c2[i] = (char) line_has_content(f2, i);

    /* fixed bars at the start and at the end, the same in both bitmaps */
    int shorter = n1 < n2 ? n1 : n2;
    int head = 0, tail = 0;
    while (head < shorter && same_bar_line(f1 + (size_t) head * FEATS, f2 + (size_t) head * FEATS)) head++;
    while (tail < shorter - head
           && same_bar_line(f1 + (size_t) (n1 - 1 - tail) * FEATS, f2 + (size_t) (n2 - 1 - tail) * FEATS)) tail++;

    /* the content of each rect: [a0, a1) of the first, [b0, b1) of the second */
    int start1 = vertical ? first.r.top : first.r.left, end1 = vertical ? first.r.bottom : first.r.right;
    int start2 = vertical ? second.r.top : second.r.left, end2 = vertical ? second.r.bottom : second.r.right;
    int a0 = start1 > head ? start1 : head;
    int a1 = end1 < n1 - tail ? end1 : n1 - tail;
    int b0 = start2 > head ? start2 : head;
    int b1 = end2 < n2 - tail ? end2 : n2 - tail;
    if (a1 <= a0 || b1 <= b0) goto done;

    int minOverlap = ((a1 - a0) < (b1 - b0) ? (a1 - a0) : (b1 - b0)) / 10;
    if (minOverlap < 1) minOverlap = 1;

    int best = 0;
    float bestScore = 0, total = 0;
    int candidates = 0;
    for (int s = 1; s <= a1 - b0 - minOverlap; s++) {
        int lo = b0 > a0 - s ? b0 : a0 - s;
        int hi = b1 < a1 - s ? b1 : a1 - s;
        if (hi - lo < minOverlap) continue;
        float sum = 0;
        int content = 0;
        for (int y = lo; y < hi; y++) {
            sum += line_diff(f1 + (size_t) (y + s) * FEATS, f2 + (size_t) y * FEATS);
            if (c1[y + s] || c2[y]) content++;
        }
        if (content < minOverlap / 4 + 1) continue;
        float score = sum / (float) content;
        total += score;
        candidates++;
        if (best == 0 || score < bestScore) {
            best = s;
            bestScore = score;
        }
    }
    if (best == 0 || bestScore > MAX_MATCH || bestScore * 2 > total / (float) candidates) goto done;

    int cut = a1 < b1 + best ? a1 : b1 + best;
    if (vertical) {
        first.r.bottom = cut;
        second.r.top = cut - best;
    } else {
        first.r.right = cut;
        second.r.left = cut - best;
    }
    write_rect(env, prev, &first);
    write_rect(env, curr, &second);
done:
    free(f1);
    free(f2);
    free(c1);
    free(c2);
}

/* No caller hands it a bitmap: CaptureOnPassFunc passes an empty region. */
JNIEXPORT jint JNICALL
Java_pro_capture_screenshot_s_t_a_b(JNIEnv *env, jclass clazz, jobject captureRegion, jint rectY) {
    (void) env;
    (void) clazz;
    (void) captureRegion;
    (void) rectY;
    return 0;
}

/* True as soon as one pixel of the region differs from its first pixel. */
JNIEXPORT jboolean JNICALL
Java_pro_capture_screenshot_s_t_a_c(JNIEnv *env, jclass clazz, jobject captureRegion) {
    region reg;
    jboolean result = JNI_FALSE;
    (void) clazz;
    if (!read_region(env, captureRegion, &reg)) return JNI_FALSE;
    int w = reg.r.right - reg.r.left;
    int h = reg.r.bottom - reg.r.top;
    if (w <= 0 || h <= 0) return JNI_FALSE;

    jintArray arr = (*env)->NewIntArray(env, w * STRIP);
    jint *buf = malloc(sizeof(jint) * (size_t) w * STRIP);
    if (arr == NULL || buf == NULL) goto done;
    jint firstPixel = 0;
    for (int y = 0; y < h && !result; y += STRIP) {
        int rows = h - y < STRIP ? h - y : STRIP;
        if (!read_pixels(env, reg.bitmap, arr, buf, reg.r.left, reg.r.top + y, w, rows)) goto done;
        if (y == 0) firstPixel = buf[0];
        for (int i = 0; i < w * rows; i++) {
            if (buf[i] != firstPixel) {
                result = JNI_TRUE;
                break;
            }
        }
    }
done:
    free(buf);
    if (arr) (*env)->DeleteLocalRef(env, arr);
    return result;
}
