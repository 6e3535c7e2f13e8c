/*
 * Shared form pieces for the calculator screens: a numeric single-line text field, a full-width
 * button and a two-ended result row. The field keeps no state of its own: it shows the value it is
 * given and reports each edit through onValueChange. The caller must therefore store the new text,
 * or typing will not appear.
 */
package com.lansalor.homeplanner.roomdecorator.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * A full-width numeric field of the calculator forms.
 */
@Composable
fun EditableOutlinedTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) {
    // KeyboardType.Number only chooses the keyboard and filters nothing, so callers must parse the
    // text themselves.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun CustomButton(text: String, onClick: () -> Unit) {
    // The button is stretched to the form's width, and its label is a single Text.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text)
    }
}

/**
 * One line of a calculator's results: the label at the start, the value at the end.
 */
@Composable
fun ResultRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label)
        Text(value)
    }
}
