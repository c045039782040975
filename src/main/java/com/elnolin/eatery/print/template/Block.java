/*
 * A template block made of an optional command and an ordered array of lines. clone copies the
 * command and every line, so changes to the copy do not reach the original. equals and hashCode
 * compare the command and the lines entry by entry.
 */
package com.elnolin.eatery.print.template;

import java.util.Arrays;

public class Block implements Cloneable {
	private Command command;
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		Block obj = (Block) super.clone();
		if(command != null) obj.command = (Command)command.clone();
		if(lines != null) {
			// Starts a fresh array and re-adds clones, so the copy never shares the original's
			// array; because addLine skips null, any null entry is dropped from the copy.
			obj.lines = new Line[0];
			for (Line line : lines) {
				obj.addLine((Line)line.clone());
			}
		}
		return obj;
	}

	private Line[] lines = new Line[0];
	
	public void addLine(Line line){
		if(line != null){
			// Each add copies everything into an array one slot longer, so n adds cost O(n²)
			// copying in total; null lines are ignored.
			Line[] temps = new Line[lines.length + 1];
			System.arraycopy(lines, 0, temps, 0, lines.length);
			temps[lines.length] = line;  
			lines = temps;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Block other = (Block) obj;
		if (command == null) {
			if (other.command != null) {
				return false;
			}
		} else if (!command.equals(other.command)) {
			return false;
		}
		if (!Arrays.equals(lines, other.lines)) {
			return false;
		}
		return true;
	}

	public Command getCommand() {
		return command;
	}

	/**
	 * Returns the internal array itself, so changes to its entries change the block.
	 */
	public Line[] getLines() {
		return lines;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((command == null) ? 0 : command.hashCode());
		result = prime * result + Arrays.hashCode(lines);
		return result;
	}

	public void setCommand(Command command) {
		this.command = command;
	}
	
	@Override
	public String toString() {
		return "Block [lines=" + Arrays.toString(lines) + ", command="
				+ command + "]";
	}
}
