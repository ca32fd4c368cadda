package com.pet.online.event;

/**
 *  首页的刷新事件
 *
 */
public final class PetHomePageRefite {
}
