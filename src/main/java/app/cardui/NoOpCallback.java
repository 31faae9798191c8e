/*
 * Empty Callback implementation that declares no members of its own.
 */
package app.cardui;

import callbacks.Callback;

public final class NoOpCallback implements Callback {
}
