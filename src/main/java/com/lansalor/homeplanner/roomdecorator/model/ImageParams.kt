/*
 * Makes an id and uri pair Parcelable by hand: writeToParcel writes the id and then the uri, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in that same
 * order.
 */
package com.lansalor.homeplanner.roomdecorator.model

data class ImageParams(val id: Int, val uri: String) : android.os.Parcelable {
    /**
     * A null string read from the parcel becomes an empty uri.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<ImageParams> {
        override fun createFromParcel(parcel: android.os.Parcel): ImageParams {
            return ImageParams(parcel)
        }

        override fun newArray(size: Int): Array<ImageParams?> {
            return arrayOfNulls(size)
        }
    }
}
