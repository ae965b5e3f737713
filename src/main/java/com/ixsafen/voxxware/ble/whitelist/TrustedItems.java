/*
 * Represents one whitelist entry. Each entry has a slot index, validated to 0–16 at construction,
 * along with a type, a phone id, a name and a private copy of the attribute bytes. The name prefix
 * decides whether an entry is a peripheral or system device, and whether it can be deleted or
 * renamed. The display name falls back to the hex form of the phone id when the name is empty.
 */
package com.ixsafen.voxxware.ble.whitelist;

import android.text.TextUtils;

import com.ixsafen.voxxbyteutils.ext.ByteArrayExtKt;
import com.ixsafen.voxxware.ble.security.PhoneId;

import java.util.Arrays;

import timber.log.Timber;

public class TrustedItems {
    public enum Type {
        PHONE,
        REMOTE,
    }

    private static final String PERIPHERAL_DEVICES = "DEIP";
    private static final String SYSTEM_DEVICES = "DEI-";
    private static final String VIPER_CONNECT = "VCM550-";
    /**
     * A name starting with any of these, compared after upper-casing, fails isNamePrefixValid.
     */
    private static final String[] INVALID_PREFIX_LIST = {PERIPHERAL_DEVICES, SYSTEM_DEVICES, VIPER_CONNECT};

    private static final int MINIMUM_INDEX = 0;
    /**
     * Both bounds are inclusive.
     */
    private static final int MAXIMUM_INDEX = 16;

    private final int mIndex;
    private final Type mType;
    private final PhoneId mPhoneId;
    private final String mName;
    private final byte[] mAttributes;

    public TrustedItems(int index, Type type, PhoneId phoneId, String name, byte[] attributes) {
        mIndex = checkIndex(index);
        mType = type;
        mPhoneId = phoneId;
        mName = name;
        // The copy keeps later changes to the caller's array from reaching this entry. A null
        // attributes array fails here.
        mAttributes = Arrays.copyOf(attributes, attributes.length);
        Timber.d("TAG TRUSTEDITEMS got %s ph %s", name, phoneId);
    }

    public static int checkIndex(int index) {
        return checkIndex(null, index);
    }

    /**
     * For example, checkIndex("slot", 17) throws "Index [slot] must be between [0] and [16]
     * inclusively, got [17]."
     */
    public static int checkIndex(String name, int index) {
        if (index < MINIMUM_INDEX || index > MAXIMUM_INDEX) {
            throw new IllegalArgumentException(String.format(
                    "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                    name == null ? "" : String.format(" [%s]", name),
                    MINIMUM_INDEX,
                    MAXIMUM_INDEX,
                    index));
        }
        return index;
    }

    public boolean isPrimary() {
        // Only index 1 is primary, so index 0 and indexes 2–16 all count as secondary.
        return mIndex == 1;
    }

    public boolean isSecondary() {
        return !isPrimary();
    }

    public int getIndex() {
        return mIndex;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getDisplayName() {
        // An empty name falls back to the hex text of the phone id bytes.
        return hasName() ? getName() : ByteArrayExtKt.toHexString(getPhoneId().getValue());
    }

    public boolean hasName() {
        // Unlike isPeripheral, this requires a non-null name.
        return !mName.isEmpty();
    }

    public PhoneId getPhoneId() {
        return mPhoneId;
    }

    public byte[] getAttributes() {
        return mAttributes;
    }

    public boolean isPeripheral() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(PERIPHERAL_DEVICES);
    }

    public boolean isViperConnect() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(VIPER_CONNECT);
    }

    public static boolean isNamePrefixValid(String name) {
        String nameToCompare = name.toUpperCase();

        // Check if name starts with an invalid prefix
        for (int i = 0; i < INVALID_PREFIX_LIST.length; i++) {
            // For example, "dei-hub" becomes "DEI-HUB", which starts with "DEI-", so the method
            // returns false.
            if (nameToCompare.startsWith(INVALID_PREFIX_LIST[i])) {
                return false;
            }
        }

        return true; // Return true if name passes the check
    }

    public boolean isDeletable(PhoneId phoneId) {
        // Blocks deletion for peripheral and system prefixes, and for the entry whose phone id
        // bytes equal the given id. Arrays.equals compares the byte contents, not the array
        // references.
        return !mName.toUpperCase().startsWith(PERIPHERAL_DEVICES)
                && !mName.toUpperCase().startsWith(SYSTEM_DEVICES)
                && !Arrays.equals(mPhoneId.getValue(), phoneId.getValue());
    }

    public boolean isRenamable() {
        // Renamable only when the name starts with none of the three listed prefixes.
        return isNamePrefixValid(mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%s) %s %s", mName, mPhoneId, mType, mIndex);
    }
}
