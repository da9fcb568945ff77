package com.bralefen.selnonia.features.gamification.domain.model

private val LevelTitles = listOf(
    "Blank Cartridge",
    "Button Masher",
    "Save Slot Scout",
    "Sprite Apprentice",
    "Pixel Adventurer",
    "Dungeon Diarist",
    "Combo Keeper",
    "Quest Scribe",
    "Bit Knight",
    "Checkpoint Champion",
    "Power-Up Collector",
    "Chiptune Bard",
    "Boss Slayer",
    "Warp Zone Wanderer",
    "Arcade Sage",
    "High Score Hero",
    "Cheat Code Master",
    "8-Bit Legend",
    "Hall of Famer",
    "Final Boss",
)

/** The title of a level from 1 to 20; levels outside that range take the nearest one's title. */
fun titleForLevel(level: Int): String = LevelTitles[level.coerceIn(1, LevelTitles.size) - 1]
