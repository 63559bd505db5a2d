/*
 * Click handler for the photo editor's history: kind 0 calls undo on the stored data's editor, and
 * any other kind calls redo.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UndoRedoAction implements Function0 {
    public final int kind;
    public final PhotoEditorData history;

    public UndoRedoAction(final PhotoEditorData history, final int kind) {
        this.kind = kind;
        this.history = history;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                history.editor.undo();
                return Unit.INSTANCE;
            default:
                history.editor.redo();
                return Unit.INSTANCE;
        }
    }
}
