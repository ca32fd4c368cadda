package com.pet.online;

public final class BuildConfig {

}
