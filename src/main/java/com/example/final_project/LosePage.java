package com.example.final_project;

/**
 * Opened when the boss fight's time runs out with health left. Shows WinLosePage's screen under its own title.
 */
public class LosePage extends WinLosePage {
}
