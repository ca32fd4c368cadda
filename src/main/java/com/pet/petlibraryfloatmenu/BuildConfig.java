package com.pet.petlibraryfloatmenu;

public final class BuildConfig {
}
