/*
 * Declares an empty class with no members or behaviour.
 */
package com.game.bluewhale.recycle.file.viewModel

class ViewModelStub
