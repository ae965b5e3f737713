/*
 * Stands in for the phone's Android Keystore system: the "AndroidKeyStore" JCA provider that
 * Android registers on a device. Robolectric, the JVM host this app runs on, has no such provider.
 * This one keeps its keys in memory for the life of the process; it offers the KeyStore and the
 * AES KeyGenerator services that VoxxKeyStore uses, and takes the same KeyGenParameterSpec.
 * Call install() where the host starts, before the first key store use.
 */
package com.ixsafen.host;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys live only in a static map of this process, so they are gone once the process ends; on a
 * device, Android Keystore keys outlast the app process and its restarts.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** The keys of the store by alias, shared by every KeyStore instance like the device's store. */
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    private static final class Entry {
        final SecretKey key;
        final Date creationDate;

        Entry(SecretKey key) {
            this.key = key;
            this.creationDate = new Date();
        }
    }

    public AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "In-memory stand-in for the Android Keystore provider");
        putService(new StandInService(this, "KeyStore", NAME, KeyStoreStandIn.class));
        putService(new StandInService(this, "KeyGenerator", KeyProperties.KEY_ALGORITHM_AES, AesKeyGeneratorStandIn.class));
    }

    /**
     * Adds the provider to java.security.Security unless one by this name, of this class, is there
     * already. One of the same name but loaded by another class loader (an earlier host sandbox)
     * is replaced.
     */
    public static synchronized void install() {
        Provider current = Security.getProvider(NAME);
        if (current != null && current.getClass() == AndroidKeyStoreStandIn.class) {
            return;
        }
        if (current != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private static final class StandInService extends Provider.Service {
        private final Class<?> implementation;

        StandInService(Provider provider, String type, String algorithm, Class<?> implementation) {
            super(provider, type, algorithm, implementation.getName(), null, null);
            this.implementation = implementation;
        }

        @Override
        public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
            try {
                return implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new NoSuchAlgorithmException("Cannot create " + getType() + "." + getAlgorithm(), e);
            }
        }
    }

    /** KeyStore.getInstance("AndroidKeyStore"): secret key entries only, no password. */
    public static final class KeyStoreStandIn extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (ENTRIES) {
                Entry entry = ENTRIES.get(alias);
                return entry == null ? null : entry.key;
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            synchronized (ENTRIES) {
                Entry entry = ENTRIES.get(alias);
                return entry == null ? null : new Date(entry.creationDate.getTime());
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are kept by this key store");
            }
            synchronized (ENTRIES) {
                ENTRIES.put(alias, new Entry((SecretKey) key));
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Importing encoded keys is not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (ENTRIES) {
                ENTRIES.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (ENTRIES) {
                return ENTRIES.containsKey(alias);
            }
        }

        @Override
        public int engineSize() {
            synchronized (ENTRIES) {
                return ENTRIES.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The Android key store cannot be exported");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("The Android key store loads from no stream: use load(null)");
            }
        }
    }

    /**
     * KeyGenerator.getInstance("AES", "AndroidKeyStore"), initialised with a KeyGenParameterSpec:
     * the key is generated and kept under the spec's alias, replacing any key there.
     */
    public static final class AesKeyGeneratorStandIn extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Initialise with a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            int keySize = keySpec.getKeySize() == -1 ? 128 : keySpec.getKeySize();
            if (keySize != 128 && keySize != 192 && keySize != 256) {
                throw new InvalidAlgorithmParameterException("Unsupported AES key size: " + keySize);
            }
            this.spec = keySpec;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new InvalidParameterException("Initialise with a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialised");
            }
            int keySize = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
            byte[] material = new byte[keySize / 8];
            random.nextBytes(material);
            // The key returned and kept is a plain SecretKeySpec. Its getEncoded() gives the raw
            // key bytes, and any provider's Cipher accepts it in any mode. A real Android Keystore
            // key returns null from getEncoded() and is limited to the purposes, block modes and
            // paddings in its KeyGenParameterSpec. This stub reads only the alias and key size
            // from that spec.
            SecretKey key = new SecretKeySpec(material, KeyProperties.KEY_ALGORITHM_AES);
            synchronized (ENTRIES) {
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(key));
            }
            return key;
        }
    }
}
