package com.misano.encrypt

import android.os.Build
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher

/**
 * Holds Base64 X.509 RSA public keys and one cached encrypting Cipher per alias.
 */
object RSAUtil {

    /**
     * 设置cipher参数
     */
    var transformation = "RSA/ECB/PKCS1Padding"

    @get:JvmName("publicKeys")
    private val publicKeyMap : MutableMap<String , PublicKey> by lazy {
        ConcurrentHashMap()
    }
    @get:JvmName("publicCiphers")
    private val publicCipherMap : MutableMap<String , Cipher> by lazy {
        ConcurrentHashMap()
    }
    private val privateKeyMap : MutableMap<String , PrivateKey> by lazy {
        mutableMapOf()
    }
    private val privateCipherMap : MutableMap<String , Cipher> by lazy {
        mutableMapOf()
    }

    /**
     * 加密内容
     *
     * @param alias 密钥别名
     * @param content 内容
     *
     * @return 加密完内容
     */
    fun encrypt(alias: String, content: String): String {
        val cipher = getCipher(alias)
        // toByteArray() encodes as UTF-8. With PKCS1 padding the input must fit the key size
        // minus 11 bytes, e.g. 245 bytes for a 2048-bit key. The cached cipher is shared between
        // threads, so it is used under its own lock.
        val encrypted = synchronized(cipher) { cipher.doFinal(content.toByteArray()) }
        // java.util.Base64 exists only from API 26. Below that, DEFAULT mode inserts line breaks,
        // so the encoded text differs by API level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(encrypted)
        } else {
            android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT)
        }
    }

    /**
     * 获取Cipher
     *
     * @param alias 密钥别名
     *
     * @return 获取Cipher对象
     */
    fun getCipher(alias: String): Cipher {
        // A cached cipher keeps the transformation it was created with; addPublicKey drops it, so a
        // new key takes effect. addPublicKey must run for the alias first.
        return getPublicCipherMap()[alias] ?: synchronized(
            RSAUtil::class.java
        ) {
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKeyMap()[alias])
            getPublicCipherMap()[alias] = cipher
            cipher
        }
    }

    fun getPublicCipherMap(): MutableMap<String, Cipher> {
        return publicCipherMap
    }

    /**
     * 解析公钥字符串转成Key
     *
     * @param publicKey 公钥字符串
     * @return 公钥对象
     */
    fun parsePublicKey(publicKey: String): PublicKey {
        // Expects the Base64 of a DER SubjectPublicKeyInfo, without PEM header lines.
        val keyBytes: ByteArray =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getDecoder().decode(publicKey)
            } else {
                android.util.Base64.decode(publicKey, android.util.Base64.DEFAULT)
            }
        val keyFactory = KeyFactory.getInstance("RSA")
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        return keyFactory.generatePublic(x509KeySpec)
    }

    fun getPublicKeyMap(): MutableMap<String, PublicKey> {
        return publicKeyMap
    }

    /**
     * 添加公钥（Base64编码的X.509格式）
     *
     * @param alias 密钥别名
     * @param key 公钥字符串
     */
    fun addPublicKey(alias: String, key: String) {
        getPublicKeyMap()[alias] = parsePublicKey(key)
        getPublicCipherMap().remove(alias)
    }

}
