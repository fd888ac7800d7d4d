// Stand-in for card.io's CreditCard: the scanned card number, parcelable as the result extra.
package io.card.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCard implements Parcelable {
    public String cardNumber;

    public CreditCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the number, while card.io's CreditCard also parcels the expiry, CVV and
        // postal code.
        dest.writeString(cardNumber);
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in.readString());
        }

        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
