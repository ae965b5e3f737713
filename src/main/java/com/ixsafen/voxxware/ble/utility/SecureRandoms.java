/*
 * Strengthens the randomness behind SecureRandom in two optional steps, both reached through
 * maybeApplySecureRandomPatch. The first step seeds OpenSSL's native generator through reflection
 * and then loads bytes from /dev/urandom into it. The second step puts a Provider at the top of
 * the security provider list, so that SecureRandom and SHA1PRNG read from /dev/urandom. After
 * installing it, the code checks that the provider is really in use. The two steps run in that
 * order, and a failure in the first one skips the second. Every LinuxPrngSecureRandom instance
 * shares one static input stream and one static output stream, and LOCK guards their lazy
 * creation.
 */
package com.ixsafen.voxxware.ble.utility;

import android.os.Build;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

import kotlin.text.Charsets;

import timber.log.Timber;

public final class SecureRandoms {

    /**
     * Passed to RAND_load_file as the byte count, then compared with the count the call returns.
     */
    private static final int EXPECTED_PRNG_RANDOM_BYTES = 1024;

    private static final String SECURE_RANDOM_CRYPTO_SERVICE = "SecureRandom";
    private static final String PRNG_ALGORITHM = "SHA1PRNG";
    private static final String RANDOM_FILE = "/dev/urandom";

    /**
     * Looked up by name through reflection, so the class is only resolved when the OpenSSL step
     * actually runs.
     */
    private static final String NATIVE_CRYPTO_CLASS = "org.apache.harmony.xnet.provider.jsse.NativeCrypto";

    /**
     * Computed once when the class is initialized and added to every seed that generateSeed
     * builds.
     */
    private static final byte[] BUILD_FINGERPRINT_AND_DEVICE_SERIAL = getBuildFingerprintAndDeviceSerial();

    private SecureRandoms() {
        // prevent instantiation
    }

    /**
     * Applies the SecureRandom entropy patches where the device requires them.
     */
    public static void maybeApplySecureRandomPatch() {
        Timber.i("About to maybe apply SecureRandom patch.");
        try {
            applyOpenSslFix();
            installLinuxPrngSecureRandom();
        } catch (Exception e) {
            Timber.e(e, "An error occurred while applying SecureRandom entropy fix.");
        }
    }

    private static void applyOpenSslFix() {
        if (!requiresOpenSslFix()) {
            Timber.i("This device does not need OpenSSL patch, continuing.");
            return;
        }
        try {
            invokeNativeCryptoRandSeed();
            int bytesRead = invokeNativeCryptoRandLoadFile();
            // A short or failed load counts as an error. The IOException is wrapped into a
            // SecurityException by the catch below.
            if (bytesRead != EXPECTED_PRNG_RANDOM_BYTES) {
                throw new IOException(String.format("Unexpected number of bytes read from Linux PRNG, read [%s] expecting [%s]",
                        bytesRead, EXPECTED_PRNG_RANDOM_BYTES));
            }
        } catch (Exception e) {
            throw new SecurityException("Failed to apply OpenSSL PRNG fix", e);
        }
    }

    private static void invokeNativeCryptoRandSeed() throws Exception {
        Timber.i("Invoking native crypto %s method.", "'RAND_seed'");
        Class nativeCryptoClass = Class.forName(NATIVE_CRYPTO_CLASS);
        Method method = nativeCryptoClass.getMethod("RAND_seed", byte[].class);
        method.invoke(null, generateSeed());
    }

    private static int invokeNativeCryptoRandLoadFile() throws Exception {
        Timber.i("Invoking native crypto %s method.", "'RAND_load_file'");
        Class nativeCryptoClass = Class.forName(NATIVE_CRYPTO_CLASS);
        Method method = nativeCryptoClass.getMethod("RAND_load_file", String.class, long.class);
        return (Integer) method.invoke(null, RANDOM_FILE, EXPECTED_PRNG_RANDOM_BYTES);
    }

    private static void installLinuxPrngSecureRandom() throws SecurityException {
        if (!requiresLinuxPrngSecureRandom()) {
            Timber.i("This device does not need to install a custom PRNG secure random provider, continuing.");
            return;
        }

        // Skips insertion when this provider is already first, so repeated calls never stack
        // duplicate providers.
        if (!isFirstSecureRandomProviderLinuxPrng()) {
            Timber.i("Inserting our custom PRNG secure random provider.");
            // Position 1 is the highest priority, so both new SecureRandom() and
            // getInstance("SHA1PRNG") resolve to this provider first.
            Security.insertProviderAt(new LinuxPrngSecureRandomProvider(), 1);
        }

        Timber.i("Validating that %s has been patched correctly.", SecureRandom.class.getSimpleName());
        // Both checks throw SecurityException if the default instance or the SHA1PRNG instance is
        // still served by another provider.
        validateSecureRandomProviderIsNowLinuxPrng();
        validateSecureRandomSha1PrngAlgorithmProviderIsNowLinuxPrng();
    }

    /**
     * Returns a constant false, so applyOpenSslFix always returns at its first check.
     */
    private static boolean requiresOpenSslFix() {
        return false;
    }

    /**
     * Returns a constant false, so installLinuxPrngSecureRandom always returns before touching the
     * provider list.
     */
    private static boolean requiresLinuxPrngSecureRandom() {
        return false;
    }

    private static boolean isFirstSecureRandomProviderLinuxPrng() {
        // The filter string selects providers that offer SecureRandom.SHA1PRNG, in preference
        // order. The result can be null when no provider matches.
        Provider[] providers = Security.getProviders(buildSecurityProviderFilter());
        if (providers == null || providers.length <= 0) {
            return false;
        }

        return isSecureRandomProviderLinuxPrng(providers[0]);
    }

    private static boolean isSecureRandomProviderLinuxPrng(SecureRandom secureRandom) {
        return isSecureRandomProviderLinuxPrng(secureRandom.getProvider());
    }

    private static boolean isSecureRandomProviderLinuxPrng(Provider provider) {
        // Compares the exact class rather than using instanceof, so only this provider type
        // matches.
        return LinuxPrngSecureRandomProvider.class.equals(provider.getClass());
    }

    private static void validateSecureRandomProviderIsNowLinuxPrng() {
        SecureRandom secureRandom = new SecureRandom();
        if (!isSecureRandomProviderLinuxPrng(secureRandom)) {
            throw new SecurityException(
                    String.format("The %s is backed by wrong provider [%s].", SECURE_RANDOM_CRYPTO_SERVICE,
                            secureRandom.getProvider().getClass()));
        }
    }

    private static void validateSecureRandomSha1PrngAlgorithmProviderIsNowLinuxPrng() {
        SecureRandom secureRandom;
        try {
            secureRandom = SecureRandom.getInstance(PRNG_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException(
                    String.format("The algorithm [%s] is not available.", PRNG_ALGORITHM), e);
        }
        if (!isSecureRandomProviderLinuxPrng(secureRandom)) {
            throw new SecurityException(
                    String.format("The %s(%s) is backed by wrong provider [%s].", SECURE_RANDOM_CRYPTO_SERVICE,
                            PRNG_ALGORITHM, secureRandom.getProvider().getClass()));
        }
    }

    /**
     * The seed layout is 8 bytes of wall-clock millis, 8 bytes of nanoTime, 4 bytes of pid and 4
     * bytes of uid, followed by the fingerprint and serial bytes. That gives 24 fixed bytes plus
     * the length of that string.
     */
    private static byte[] generateSeed() {
        try {
            ByteArrayOutputStream seedBuffer = new ByteArrayOutputStream();
            DataOutputStream seedBufferOut = new DataOutputStream(seedBuffer);
            seedBufferOut.writeLong(System.currentTimeMillis());
            seedBufferOut.writeLong(System.nanoTime());
            seedBufferOut.writeInt(Process.myPid());
            seedBufferOut.writeInt(Process.myUid());
            seedBufferOut.write(BUILD_FINGERPRINT_AND_DEVICE_SERIAL);
            // Closing flushes the DataOutputStream into the buffer before toByteArray reads it.
            seedBufferOut.close();
            return seedBuffer.toByteArray();
        } catch (IOException e) {
            throw new SecurityException("Failed to generate seed", e);
        }
    }

    private static String buildSecurityProviderFilter() {
        // Yields the key "SecureRandom.SHA1PRNG", used both as the lookup filter and as the
        // provider's registration key.
        return String.format("%s.%s", SECURE_RANDOM_CRYPTO_SERVICE, PRNG_ALGORITHM);
    }

    private static String getDeviceSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * A null fingerprint or serial is skipped rather than appended, so the result holds only
     * whichever parts exist.
     */
    private static byte[] getBuildFingerprintAndDeviceSerial() {
        StringBuilder result = new StringBuilder();
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            result.append(fingerprint);
        }
        String serial = getDeviceSerialNumber();
        if (serial != null) {
            result.append(serial);
        }
        return result.toString().getBytes(Charsets.UTF_8);
    }

    private static class LinuxPrngSecureRandomProvider extends Provider {

        private static final String NAME = "LinuxPRNG";
        private static final double VERSION = 1.0;

        public LinuxPrngSecureRandomProvider() {
            super(NAME, VERSION, "A Linux-specific random number provider that uses /dev/urandom");
            // Maps the algorithm to this class by name, so the framework creates a
            // LinuxPrngSecureRandom per SecureRandom.
            put(buildSecurityProviderFilter(), LinuxPrngSecureRandom.class.getName());
            // Adds the attribute key "SecureRandom.SHA1PRNG ImplementedIn" with the value
            // "Software".
            put(String.format("%s ImplementedIn", buildSecurityProviderFilter()), "Software");
        }
    }

    /**
     * A SecureRandom implementation that uses /dev/urandom to obtain random bytes.
     */
    public static class LinuxPrngSecureRandom extends SecureRandomSpi {

        /**
         * Guards the lazy creation of the two shared static streams below.
         */
        private static final Object LOCK = new Object();

        /**
         * Opened on first use, then shared by every instance and never closed here.
         */
        private static DataInputStream sRandomIn;
        private static OutputStream sRandomOut;

        /**
         * Tracked per instance, so each new SecureRandom mixes in a fresh seed before its first
         * read.
         */
        private boolean mSeeded;

        @Override
        protected void engineSetSeed(byte[] bytes) {
            try {
                OutputStream out;
                // Only the stream lookup runs under LOCK. The write itself happens outside the
                // lock.
                synchronized (LOCK) {
                    out = getRandomOutputStream();
                }
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                Timber.d(e, "Failed to mix seed into [%s].", RANDOM_FILE);
            } finally {
                // The flag is set in finally, even when the write fails, so a failed seed is not
                // retried on every later nextBytes call.
                mSeeded = true;
            }
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            if (!mSeeded) {
                // Mixes a generateSeed block into /dev/urandom before the first read of this
                // instance.
                engineSetSeed(generateSeed());
            }
            try {
                DataInputStream in;
                synchronized (LOCK) {
                    in = getUrandomInputStream();
                }
                // Locking on the shared stream keeps concurrent readFully calls from interleaving
                // bytes between callers' buffers.
                synchronized (in) {
                    // Blocks until the whole array is filled, or throws an IOException such as
                    // EOFException.
                    in.readFully(bytes);
                }
            } catch (IOException e) {
                throw new SecurityException(String.format("Failed to read from [%s].", RANDOM_FILE), e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            // A numBytes of zero returns an empty array, and a negative value fails at array
            // creation.
            byte[] seed = new byte[numBytes];
            engineNextBytes(seed);
            return seed;
        }

        private DataInputStream getUrandomInputStream() {
            synchronized (LOCK) {
                if (sRandomIn == null) {
                    // NOTE: Consider inserting a BufferedInputStream between DataInputStream and
                    // FileInputStream if you need higher PRNG throughput.
                    try {
                        sRandomIn = new DataInputStream(new FileInputStream(RANDOM_FILE));
                    } catch (IOException e) {
                        // Reported as an unchecked SecurityException, which passes out of
                        // engineNextBytes because that method only catches IOException.
                        throw new SecurityException(String.format("Failed to open [%s] for reading.", RANDOM_FILE), e);
                    }
                }
                return sRandomIn;
            }
        }

        private OutputStream getRandomOutputStream() throws IOException {
            synchronized (LOCK) {
                if (sRandomOut == null) {
                    // An IOException here reaches engineSetSeed, which only logs it at debug
                    // level.
                    sRandomOut = new FileOutputStream(RANDOM_FILE);
                }
                return sRandomOut;
            }
        }
    }
}
