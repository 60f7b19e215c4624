package app.model;

import java.util.Locale;

/**
 * The languages offered in the settings. A constant's name is its code in upper case, which is how
 * LanguageUtil finds it again from the stored code.
 */
public enum LanguageCode {
    EN("en", "English", new Locale("en")),
    ZH_CN("zh_cn", "简体中文", new Locale("zh", "CN")),
    ZH_TW("zh_tw", "繁體中文", new Locale("zh", "TW")),
    ES("es", "Español", new Locale("es")),
    PT("pt", "Português", new Locale("pt")),
    FR("fr", "Français", new Locale("fr")),
    DE("de", "Deutsch", new Locale("de")),
    IT("it", "Italiano", new Locale("it")),
    RU("ru", "Русский", new Locale("ru")),
    JA("ja", "日本語", new Locale("ja")),
    KO("ko", "한국어", new Locale("ko")),
    AR("ar", "العربية", new Locale("ar")),
    TR("tr", "Türkçe", new Locale("tr")),
    IN("in", "Bahasa Indonesia", new Locale("in")),
    VI("vi", "Tiếng Việt", new Locale("vi")),
    TH("th", "ไทย", new Locale("th")),
    HI("hi", "हिन्दी", new Locale("hi"));

    private final String code;
    private final String displayName;
    private final Locale locale;

    LanguageCode(String code, String displayName, Locale locale) {
        this.code = code;
        this.displayName = displayName;
        this.locale = locale;
    }

    /**
     * The value stored in AppStorage.
     */
    public String getCode() {
        return code;
    }

    /**
     * The language's own name for itself.
     */
    public String getDisplayName() {
        return displayName;
    }

    public Locale getLocale() {
        return locale;
    }
}
