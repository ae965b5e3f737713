/*
 * Plays the vehicle module for tests and has no counterpart in RxAndroidBle. onConnected resets
 * the security state and, in pairing mode, picks a fresh g = 2 and 128-bit prime. onRead and
 * onWrite then step SECURITY_BIDIRECTIONAL through common data, public data, challenge and result,
 * and verify rekeys or adds a whitelist row and leaves pairing mode when a pairing answer is
 * accepted. Whitelist and D2D requests are answered through reply. The lock, unlock, trunk and
 * slide functions only change the status bytes or start the cover moving.
 */
package com.polidea.rxandroidble3.sim;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.packets.PacketDecoder;
import com.ixsafen.voxxware.ble.security.ChallengeResponse;
import com.ixsafen.voxxware.ble.security.DiffieHellmanKeyExchange;
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics;
import com.ixsafen.voxxware.enumerators.CommandType;
import com.ixsafen.voxxware.enumerators.D2DControlMessageType;
import com.ixsafen.voxxware.enumerators.D2dReqMessageType;
import com.ixsafen.voxxware.enumerators.D2dResMessageType;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Simulated vehicle master module "DEI-xxxx" of the RxAndroidBle stand-in. It advertises its configuration
 * ([7]: 0x01 pairing mode), keeps a whitelist of up to 8 rows, the extended status bytes and the cover it drives,
 * and answers the app's control requests. On SECURITY_BIDIRECTIONAL it runs, in pairing mode, a Diffie-Hellman
 * exchange (g = 2, 128-bit prime p) with the app's DiffieHellmanKeyExchange, then checks the challenge response
 * with the app's ChallengeResponse; a phone that answers with the new key joins the whitelist.
 */
public class SimulatedModule extends SimulatedPeripheral {
    public static final byte CONFIG_PAIRING = 0x01;
    public static final byte CONFIG_INSTALLER = (byte) 0x80;
    public static final int WHITELIST_SIZE = 8;
    /** Extended status bits: byte 0 bit 0 lock, byte 0 bit 2 ignition, byte 1 bit 1 trunk. */
    public static final int LOCK_BIT = 0, IGNITION_BIT = 2, TRUNK_BIT = 1;

    private static final UUID SECURITY = NgmmCharacteristics.INSTANCE.getSECURITY_BIDIRECTIONAL();

    /** One whitelist row: a phone, or a peripheral named "DEIP...", and the session key it authorises with. */
    public static final class Entry {
        public final int index;
        public final byte[] phoneId;
        public byte[] attributes = new byte[4];
        public byte[] name;
        public byte[] sessionKey;

        Entry(int index, byte[] phoneId, byte[] name, byte[] sessionKey) {
            this.index = index;
            this.phoneId = phoneId.clone();
            this.name = new byte[13];
            Arrays.fill(this.name, (byte) 0xFF);
            System.arraycopy(name, 0, this.name, 0, Math.min(name.length, 13));
            this.sessionKey = sessionKey;
        }

        public String getName() { return new String(name, StandardCharsets.US_ASCII).replace("\uFFFD", ""); }
    }

    private enum Security { COMMON_DATA, PUBLIC_DATA, CHALLENGE, RESULT }

    private final SimulatedCover cover;
    private final TreeMap<Integer, Entry> whitelist = new TreeMap<>();
    private final byte[] status = new byte[3];
    private final SecureRandom random = new SecureRandom();
    private volatile byte configuration = CONFIG_PAIRING;
    /** While set, every challenge response is refused (result 01). */
    public volatile boolean refuseKeys;

    // SECURITY_BIDIRECTIONAL state, reset on each connection
    private Security security;
    private DiffieHellmanKeyExchange keyExchange;
    private byte[] commonData, publicData, pendingKey, lastRead, authorisedPhone;
    private byte result;

    /** Starts in pairing mode (as after the installer's button press), with the cover's row at index 8. */
    public SimulatedModule(String macAddress, String name, SimulatedCover cover) {
        super(macAddress, name);
        this.cover = cover;
        putEntry(WHITELIST_SIZE, Bytes.hexToBytes(cover.getMacAddress().replace(":", "")), cover.getName(), null);
    }

    public SimulatedCover getCover() { return cover; }

    public boolean isPairingMode() { return (configuration & 0x0F) == CONFIG_PAIRING; }

    /** Takes effect on the next connection. */
    public void setPairingMode(boolean pairing) {
        configuration = (byte) ((configuration & 0xF0) | (pairing ? CONFIG_PAIRING : 0));
    }

    /** The phone authorised on the current connection, until BLE_DONE; null if none. */
    public synchronized byte[] getAuthorisedPhone() { return authorisedPhone; }

    public synchronized List<Entry> getWhitelist() { return new ArrayList<>(whitelist.values()); }

    public synchronized Entry putEntry(int index, byte[] phoneId, String name, byte[] sessionKey) {
        Entry entry = new Entry(index, phoneId, name.getBytes(StandardCharsets.US_ASCII), sessionKey);
        whitelist.put(index, entry);
        return entry;
    }

    /** Extended status b0 b1 b2, as REQ_EXTENDED_STATUS reports them. */
    public synchronized byte[] getStatus() { return status.clone(); }
    public synchronized void setStatus(byte[] bytes) { System.arraycopy(bytes, 0, status, 0, status.length); }
    public boolean isLocked() { return Bytes.isBitSet(getStatus()[0], LOCK_BIT); }
    public boolean isTrunkOpen() { return Bytes.isBitSet(getStatus()[1], TRUNK_BIT); }

    @Override
    protected byte[] advertisedData() { return new byte[] {configuration, 0x00, 0x00}; }

    @Override
    protected String deviceType() { return "DS4"; }

    @Override
    protected synchronized void onConnected() {
        publicData = pendingKey = lastRead = authorisedPhone = null;
        keyExchange = null;
        security = isPairingMode() ? Security.COMMON_DATA : Security.CHALLENGE;
        if (security == Security.COMMON_DATA) {
            byte[] modulus;
            do {
                byte[] prime = BigInteger.probablePrime(128, random).toByteArray();
                modulus = Arrays.copyOfRange(prime, prime.length - 16, prime.length);
            } while (modulus[12] == 0 || modulus[13] == 0 || modulus[14] == 0 || modulus[15] == 0);
            commonData = new byte[17];
            commonData[0] = 2;
            System.arraycopy(modulus, 0, commonData, 1, 16);
            keyExchange = new DiffieHellmanKeyExchange((byte) 2, modulus);
        }
    }

    /** Pairing: g || p, then B once A is written. Then a fresh 17-byte challenge, and after the response 00 or 01. */
    @Override
    protected synchronized byte[] onRead(UUID uuid) {
        if (!SECURITY.equals(uuid)) return null;
        switch (security) {
            case COMMON_DATA:
                return (lastRead = commonData).clone();
            case PUBLIC_DATA:
                security = Security.CHALLENGE;
                return publicData.clone();
            case RESULT:
                security = Security.CHALLENGE;
                return new byte[] {result};
            default:
                random.nextBytes(lastRead = new byte[17]);
                return lastRead.clone();
        }
    }

    /** 16 bytes: the phone's public value A (pairing only); 14 bytes: the response to the value read last. */
    @Override
    protected synchronized void onWrite(UUID uuid, byte[] data) {
        if (!SECURITY.equals(uuid)) return;
        if (data.length == 16 && keyExchange != null && security != Security.CHALLENGE && security != Security.RESULT) {
            keyExchange.computePublicData();
            keyExchange.computeSessionKey(data);
            publicData = keyExchange.getPublicData();
            pendingKey = keyExchange.getSessionKey();
            security = Security.PUBLIC_DATA;
        } else if (data.length == 14 && lastRead != null) {
            result = (byte) (verify(data) ? 0x00 : 0x01);
            security = Security.RESULT;
        }
    }

    private boolean verify(byte[] response) {
        byte[] phoneId = Arrays.copyOfRange(response, 8, 14);
        Entry entry = whitelist.values().stream().filter(row -> Arrays.equals(row.phoneId, phoneId)).findFirst().orElse(null);
        boolean pairing = answers(response, phoneId, pendingKey);
        boolean ok = !refuseKeys && (pairing || (entry != null && answers(response, phoneId, entry.sessionKey)));
        if (ok && pairing) {
            int free = 1;
            while (entry == null && whitelist.containsKey(free)) free++;
            ok = entry != null || free <= WHITELIST_SIZE;
            if (entry != null) entry.sessionKey = pendingKey;
            else if (ok) putEntry(free, phoneId, "", pendingKey);
            if (ok) setPairingMode(false);
        }
        authorisedPhone = ok ? phoneId : null;
        return ok;
    }

    private boolean answers(byte[] response, byte[] phoneId, byte[] key) {
        return key != null && Arrays.equals(ChallengeResponse.INSTANCE.build(phoneId, lastRead, key), response);
    }

    @Override
    protected void onControl(CommandType type, PacketDecoder request) throws Exception {
        if (type == CommandType.WHITELIST_READS) {
            reply(CommandType.WHITELIST_ROWDATAS, whitelistRows());
        } else if (type == CommandType.WHITELIST_DELETE1) {
            int index = request.readByte() & 0xFF;
            synchronized (this) {
                whitelist.remove(index);
            }
            reply(CommandType.WHITELIST_DELETE1);
        } else if (type == CommandType.WHITELIST_NAME1) {
            int index = request.readByte() & 0xFF;
            byte[] attributes = request.readBytes(4);
            byte[] name = request.readBytes();
            synchronized (this) {
                Entry entry = whitelist.get(index);
                if (entry != null) {
                    Entry renamed = new Entry(index, entry.phoneId, name, entry.sessionKey);
                    renamed.attributes = attributes;
                    whitelist.put(index, renamed);
                }
            }
            reply(CommandType.WHITELIST_NAME1);
        } else if (type == CommandType.ALLOW_USER_PAIRING) {
            setPairingMode(true);
        } else if (type == CommandType.BLE_DONE) {
            synchronized (this) {
                authorisedPhone = null;
            }
        } else if (type == CommandType.D2D_FORWARD) {
            forward(request.readByte());
        } else {
            super.onControl(type, request);
        }
    }

    /** Rows of 26 bytes: index, phone id (6), 00, attributes (4), name (13, padded with FF), 00. */
    private synchronized byte[] whitelistRows() {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (Entry entry : whitelist.values()) {
            rows.write(entry.index);
            rows.writeBytes(entry.phoneId);
            rows.write(0);
            rows.writeBytes(entry.attributes);
            rows.writeBytes(entry.name);
            rows.write(0);
        }
        return rows.toByteArray();
    }

    /** A D2D message for the vehicle: acknowledged, then answered as the vehicle would. */
    private void forward(byte message) {
        reply(CommandType.D2D_FORWARD_AKN);
        byte[] current = getStatus();
        if (message == (byte) D2dReqMessageType.REQ_RPM.getId()) {
            int rpm = Bytes.isBitSet(current[0], IGNITION_BIT) ? 800 : 0;
            reply(CommandType.D2D_RECEIVE, (byte) D2dResMessageType.SET_RPM.getId(), (byte) (rpm >> 8), (byte) rpm);
        } else if (message == (byte) D2dReqMessageType.REQ_EXTENDED_STATUS.getId()) {
            reply(CommandType.D2D_RECEIVE, (byte) D2dResMessageType.SET_EXTENDED_STATUS.getId(), current[0], current[1], current[2]);
        } else if (control(message)) {
            reply(CommandType.RESPONSE_MP, message, (byte) 0x00);
        }
    }

    private synchronized boolean control(byte function) {
        if (function == D2DControlMessageType.FN_LOCK_REM1_ON.getId()) {
            status[0] = Bytes.setBit(status[0], LOCK_BIT);
        } else if (function == D2DControlMessageType.FN_UNLOCK_DR_REM1_ON.getId()) {
            status[0] = Bytes.unsetBit(status[0], LOCK_BIT);
        } else if (function == D2DControlMessageType.FN_TRUNK_REM1_ON.getId()) {
            status[1] = Bytes.setBit(status[1], TRUNK_BIT);
        } else if (function == D2DControlMessageType.FN_SLIDE_OPEN.getId()) {
            cover.moveTo(SimulatedCover.FULLY_OPEN);
        } else if (function == D2DControlMessageType.FN_SLIDE_CLOSE.getId()) {
            cover.moveTo(SimulatedCover.FULLY_CLOSED);
        } else {
            return false;
        }
        return true;
    }
}
