/*
 * Carries one finished runProcess call: exit code, raw stdout bytes, decoded stderr.
 */
package com.bralefen.selnonia.features.applock.data

data class ProcResult(val exitCode: Int, val stdout: ByteArray, val stderr: String)
