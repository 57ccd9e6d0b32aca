package com.yb.adx;

/**
 * Declares no drawable ids, so any reference to one here fails to compile.
 */
public final class R$drawable {
}
