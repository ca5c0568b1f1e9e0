/*
 * Maps a text field type string to an Android InputType class: phone keypad, plain number or text.
 */
package com.dorsarex.tappmarket.util;

import android.text.InputType;

public class InputTypeParser
{
	public static int getInputTypeCode(String codePromptFieldType)
	{
		int inputType;
		// A null argument throws NullPointerException here, because switch on a String
		// dereferences it. Any unknown value falls through to text input.
		switch (codePromptFieldType)
		{
			case "mobile-number":
			case "allow-numeric-leading-zeros":
				inputType = InputType.TYPE_CLASS_PHONE;
				break;
			case "numeric":
				inputType = InputType.TYPE_CLASS_NUMBER;
				break;
			default:
				inputType = InputType.TYPE_CLASS_TEXT;
				break;
		}
		return inputType;
	}
}
