package com.polidea.rxandroidble3.sim;

import com.ixsafen.voxxware.ble.commands.helpers.Bytes;
import com.ixsafen.voxxware.ble.packets.PacketDecoder;
import com.ixsafen.voxxware.ble.packets.PacketEncoder;
import com.ixsafen.voxxware.ble.protocol.Payload;
import com.ixsafen.voxxware.ble.utility.NgmmCharacteristics;
import com.ixsafen.voxxware.enumerators.CommandType;
import com.polidea.rxandroidble3.RxBleConnection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import timber.log.Timber;

/**
 * Simulation side of the RxAndroidBle stand-in (no counterpart in the library): one BLE peripheral on the air.
 * It advertises a record built from its state and serves the one central linked to it. Packets written to
 * CONTROL_TO are joined with the app's Payload and decoded with its PacketDecoder (type big-endian); replies go
 * out on CONTROL_FROM, one notification per packet, type little-endian (as PacketDecoder.readResponseType reads).
 */
public abstract class SimulatedPeripheral {
    protected static final UUID CONTROL_TO = NgmmCharacteristics.INSTANCE.getCONTROL_TO();
    protected static final UUID CONTROL_FROM = NgmmCharacteristics.INSTANCE.getCONTROL_FROM();

    private final String macAddress;
    private final String name;
    private final Payload incoming = new Payload();
    private volatile RxBleConnection link;
    /** A silent peripheral still advertises and takes links and writes, but answers no read and sends nothing. */
    public volatile boolean silent;

    protected SimulatedPeripheral(String macAddress, String name) {
        this.macAddress = macAddress;
        this.name = name;
    }

    public String getMacAddress() { return macAddress; }
    public String getName() { return name; }
    public int getRssi() { return -60; }
    public boolean isConnected() { return link != null; }

    /** Drops the current link from this side, as when the device goes out of range. */
    public void dropLink() {
        RxBleConnection connection = link;
        if (connection != null) connection.dropFromPeripheral();
    }

    /** Flags, manufacturer data (test company FFFF, then advertisedData() at [7] [8] [9]), complete local name. */
    public byte[] getAdvertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {2, 0x01, 0x06, 6, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        out.writeBytes(advertisedData());
        out.writeBytes(new byte[] {(byte) (nameBytes.length + 1), 0x09});
        out.writeBytes(nameBytes);
        return out.toByteArray();
    }

    /** Three bytes: configuration (bit 7 installer, low nibble 1 pairing mode), data kind, data value. */
    protected abstract byte[] advertisedData();

    /** The type string of the GENERAL_INFO reply (read by DeviceType.from). */
    protected abstract String deviceType();

    public synchronized void attach(RxBleConnection connection) {
        link = connection;
        synchronized (incoming) {
            incoming.clear();
        }
        onConnected();
    }

    public synchronized void detach(RxBleConnection connection) {
        if (link == connection) link = null;
    }

    /** Null means no answer. */
    public byte[] read(UUID uuid) { return silent ? null : onRead(uuid); }

    public void write(UUID uuid, byte[] data) {
        if (!CONTROL_TO.equals(uuid)) {
            onWrite(uuid, data);
            return;
        }
        byte[] packet;
        synchronized (incoming) {
            incoming.addData(data);
            if (!incoming.isEndOfPacket()) return;
            packet = incoming.toByteArray();
            incoming.clear();
        }
        try {
            PacketDecoder request = new PacketDecoder(packet);
            onControl(request.readRequestType(), request);
        } catch (Exception e) {
            Timber.w(e, "%s ignores packet %s", name, Bytes.printableBytes(packet));
        }
    }

    protected void onConnected() {}
    protected byte[] onRead(UUID uuid) { return null; }
    protected void onWrite(UUID uuid, byte[] data) {}

    /**
     * PING is echoed; GENERAL_INFO gets GENERAL_INFO_COMPLETE in the 8-byte short layout (hardware 1.0,
     * software 1, type, NUL). BLE_DONE and unknown requests get no reply.
     */
    protected void onControl(CommandType type, PacketDecoder request) throws Exception {
        if (type == CommandType.PING) {
            reply(CommandType.PING);
        } else if (type == CommandType.GENERAL_INFO) {
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            info.writeBytes(new byte[] {1, 0, 0, 1});
            info.writeBytes(deviceType().getBytes(StandardCharsets.US_ASCII));
            info.write(0);
            reply(CommandType.GENERAL_INFO_COMPLETE, info.toByteArray());
        }
    }

    /** One reply packet: AA, type low byte, type high byte, body (escaped by PacketEncoder), BB. */
    protected void reply(CommandType type, byte... body) {
        RxBleConnection connection = link;
        if (connection == null || silent) return;
        int value = type.getValue();
        connection.deliverNotification(CONTROL_FROM, new PacketEncoder().writeByte((byte) value)
                .writeByte((byte) (value >> 8)).writeBytes(body).encode().getPayload());
    }
}
