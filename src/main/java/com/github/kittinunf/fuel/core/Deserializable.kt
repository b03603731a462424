/*
 * Declares how an HTTP Response is turned into a non-null value of type T. The @Throws list lets
 * Java callers see the I/O, decompression and crypto exceptions as checked.
 */
package com.github.kittinunf.fuel.core

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.zip.DataFormatException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Because T is out, a Deserializable of a subtype can stand in for one of its supertype.
 */
interface Deserializable<out T : Any> {
    @Throws(
        FuelError::class,
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        DataFormatException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun deserialize(response: Response): T
}
