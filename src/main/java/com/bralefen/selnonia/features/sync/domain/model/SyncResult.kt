package com.bralefen.selnonia.features.sync.domain.model

/** How many rows a sync stored locally ([pulled]) and sent to the account ([pushed]). */
data class SyncResult(val pulled: Int, val pushed: Int)
