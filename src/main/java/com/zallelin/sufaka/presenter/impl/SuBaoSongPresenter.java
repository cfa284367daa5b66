/*
 * Declares an empty class with no fields, methods, supertype or interfaces.
 */
package com.zallelin.sufaka.presenter.impl;

public class SuBaoSongPresenter {
}
