/*
 * Carries a uri and its MediaType across a Parcel, writing the uri as a Parcelable and then the
 * enum's name. The Parcel constructor reads the two fields back in that same order. The `!!`
 * throws when the stored name is null, and enumValueOf throws when the name matches no constant.
 */
package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.res.media.MediaType

data class MediaItem(val uri: Uri, val mimeType: MediaType) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri,
        enumValueOf<MediaType>(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(mimeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()
    }

    private class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        /**
         * Used by the framework to size arrays of this type; the slots start null.
         */
        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
